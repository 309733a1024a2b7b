/*
 * Adapts the profile store to ProfileProvider: profileFlow is a default method returning
 * activeProfiles, so implementers need not override it.
 */
package repository

import app.repository.ProfileProvider
import com.evritro.totsuura.model.profile.Profile
import kotlinx.coroutines.flow.StateFlow

/**
 * The stored profiles: the user's own (active) and the partner's, each null until saved.
 */
interface ProfileHolder : ProfileProvider {
    val activeProfiles: StateFlow<Profile?>
    /**
     * Holds a single Profile?, not a list.
     */
    val allProfiles: StateFlow<Profile?>

    override fun profileFlow(): StateFlow<Profile?> = activeProfiles

    /** Saves the user's own profile. */
    fun onProfileSelected(profile: Profile)

    /** Saves the partner's profile. */
    fun onProfileDeleted(profile: Profile)
}
