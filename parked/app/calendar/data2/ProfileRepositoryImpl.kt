package app.calendar.data2

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.calendar.data.AppPrefs
import com.evritro.totsuura.model.profile.Profile
import repository.ProfileRepository

/**
 * [ProfileRepository] のデフォルト実装。
 *
 * プロフィールは [AppPrefs] に2組（主／第2人）保持される。
 */
class ProfileRepositoryImpl(
    private val settings: AppPrefs,
) : ProfileRepository {

    /**
     * A profile exists only when both name and birthday are stored; one without the other yields
     * null.
     */
    private val profileState: MutableStateFlow<Profile?> = run {
        val name = settings.profileName
        val birthday = settings.profileBirthday
        MutableStateFlow(if (name == null || birthday == null) null else Profile(name, birthday))
    }
    override val profileFlow: StateFlow<Profile?> = profileState

    /**
     * The second person is kept separately from the main profile with the same both-or-null rule.
     */
    private val secondProfileState: MutableStateFlow<Profile?> = run {
        val name = settings.secondProfileName
        val birthday = settings.secondProfileBirthday
        MutableStateFlow(if (name == null || birthday == null) null else Profile(name, birthday))
    }
    override val secondProfileFlow: StateFlow<Profile?> = secondProfileState

    /**
     * Prefs are written before the state is emitted, so collectors never see a value that is not
     * yet persisted.
     */
    override fun setProfile(profile: Profile) {
        settings.profileName = profile.name
        settings.profileBirthday = profile.birthday
        profileState.value = profile
    }

    override fun setSecondProfile(profile: Profile) {
        settings.secondProfileName = profile.name
        settings.secondProfileBirthday = profile.birthday
        secondProfileState.value = profile
    }
}
