/*
 * Holds two optional profiles, one in each of two groups of AppPrefs keys, and mirrors each group
 * in its own state flow. Each state is seeded from prefs once at construction. After that, the
 * setter methods write prefs first and then publish to the flow.
 */
package app.calendar.data2

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.calendar.data.AppPrefs
import com.evritro.totsuura.model.profile.Profile
import repository.ProfileHolder

/**
 * [ProfileHolder] のデフォルト実装。
 *
 * プロフィールは [AppPrefs] に2組（主／第2人）保持される。
 */
class ProfileRepositoryImpl(
    private val settings: AppPrefs,
) : ProfileHolder {

    /**
     * A profile exists only if both name and birthday are stored; if either is null, the state
     * starts as null.
     */
    private val profileState: MutableStateFlow<Profile?> = run {
        val name = settings.myProfileName
        val birthday = settings.myProfileBirthday
        MutableStateFlow(if (name == null || birthday == null) null else Profile(name, birthday))
    }
    /**
     * The mutable flow instance is exposed under the read-only StateFlow type.
     */
    override val activeProfiles: StateFlow<Profile?> = profileState

    private val secondProfileState: MutableStateFlow<Profile?> = run {
        val name = settings.partnerProfileName
        val birthday = settings.partnerProfileBirthday
        MutableStateFlow(if (name == null || birthday == null) null else Profile(name, birthday))
    }
    override val allProfiles: StateFlow<Profile?> = secondProfileState

    override fun onProfileSelected(profile: Profile) {
        settings.myProfileName = profile.name
        settings.myProfileBirthday = profile.birthday
        profileState.value = profile
    }

    /**
     * Stores the given profile in the partner keys and publishes it as the second profile; nothing
     * is cleared.
     */
    override fun onProfileDeleted(profile: Profile) {
        settings.partnerProfileName = profile.name
        settings.partnerProfileBirthday = profile.birthday
        secondProfileState.value = profile
    }
}
