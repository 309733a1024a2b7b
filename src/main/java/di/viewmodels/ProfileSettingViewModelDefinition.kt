/*
 * Koin definition that builds a ProfileSettingViewModel from the scope's ProfileObserver,
 * ProfileRepository and CalendarFeed, each resolved by class with no qualifier.
 */
package di.viewmodels

import app.profile.setting.ProfileSettingViewModel
import app.profile2.ProfileObserver
import app.profile2.ProfileRepository
import calendar.source.CalendarFeed
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileSettingViewModelDefinition : Function2<Scope, ParametersHolder, ProfileSettingViewModel> {

    /**
     * The parameters holder is not passed on, so callers cannot supply values at creation time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProfileSettingViewModel(
        observer = scope.get(ProfileObserver::class, null, null),
        profileRepository = scope.get(ProfileRepository::class, null, null),
        calendarFeed = scope.get(CalendarFeed::class, null, null)
    )
}
