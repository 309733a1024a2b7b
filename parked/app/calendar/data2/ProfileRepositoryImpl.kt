package app.calendar.data2

import aj.t0_2
import aj.u0_2
import aj.v0_2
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
    private val profileState: u0_2<Profile?> = run {
        val name = settings.profileName
        val birthday = settings.profileBirthday
        v0_2.a(if (name == null || birthday == null) null else Profile(name, birthday))
    }
    override val profileFlow: t0_2<Profile?> = profileState

    /**
     * The second person is kept separately from the main profile with the same both-or-null rule.
     */
    private val secondProfileState: u0_2<Profile?> = run {
        val name = settings.secondProfileName
        val birthday = settings.secondProfileBirthday
        v0_2.a(if (name == null || birthday == null) null else Profile(name, birthday))
    }
    override val secondProfileFlow: t0_2<Profile?> = secondProfileState

    /**
     * Prefs are written before the state is emitted, so collectors never see a value that is not
     * yet persisted.
     */
    override fun setProfile(profile: Profile) {
        settings.profileName = profile.name
        settings.profileBirthday = profile.birthday
        profileState.setValue(profile)
    }

    override fun setSecondProfile(profile: Profile) {
        settings.secondProfileName = profile.name
        settings.secondProfileBirthday = profile.birthday
        secondProfileState.setValue(profile)
    }
}
