package di.viewmodels

import app.profile.setting.ProfileSettingViewModel
import app.profile2.ProfileObserver
import app.profile2.ProfileRepository
import calendar.source.CalendarFeed
import pk.a_2
import sk.c_2

/**
 * Creates ProfileSettingViewModel from the profile observer, repository and calendar feed found in
 * the scope.
 */
internal object ProfileSettingViewModelDefinition : Function2<c_2, a_2, ProfileSettingViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = ProfileSettingViewModel(
        observer = scope.a(null, ProfileObserver::class, null),
        profileRepository = scope.a(null, ProfileRepository::class, null),
        calendarFeed = scope.a(null, CalendarFeed::class, null)
    )
}
