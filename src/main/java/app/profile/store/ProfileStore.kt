/*
 * Exposes a ProfileHolder as a ProfileRepository. findProfile reads the current value of one
 * holder property per type, and the getters return the properties themselves.
 */
package app.profile.store

import app.profile2.ProfileRepository
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.profile.ProfileType
import repository.ProfileHolder

class ProfileStore(
    profileHolder: ProfileHolder
) : ProfileRepository {
    private val myProfile = profileHolder.activeProfiles
    private val partnerProfile = profileHolder.allProfiles

    /**
     * MY reads activeProfiles and PARTNER reads allProfiles. With no else branch, a new
     * ProfileType case will not compile until it is mapped here.
     */
    override fun findProfile(type: ProfileType): Profile? = when (type) {
        ProfileType.MY -> myProfile.value
        ProfileType.PARTNER -> partnerProfile.value
    }

    override fun getAllProfiles() = partnerProfile

    override fun getActiveProfiles() = myProfile
}
