/*
 * Declares lookup of a Profile by ProfileType and two StateFlows that each hold one Profile or
 * null.
 */
package app.profile2

import kotlinx.coroutines.flow.StateFlow

import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType

interface ProfileRepository {

    fun findProfile(type: ProfileType): Profile?

    fun getAllProfiles(): StateFlow<Profile?>

    fun getActiveProfiles(): StateFlow<Profile?>
}
