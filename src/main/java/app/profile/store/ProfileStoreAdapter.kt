/*
 * Forwards each ProfileObserver callback, selection or deletion, unchanged to the wrapped
 * ProfileHolder and keeps no state of its own.
 */
package app.profile.store

import app.profile2.ProfileObserver
import com.evritro.totsuura.model.profile.Profile
import repository.ProfileHolder

class ProfileStoreAdapter(
    private val store: ProfileHolder
) : ProfileObserver {
    override fun onProfileSelected(profile: Profile) {
        store.onProfileSelected(profile)
    }

    override fun onProfileDeleted(profile: Profile) {
        store.onProfileDeleted(profile)
    }
}
