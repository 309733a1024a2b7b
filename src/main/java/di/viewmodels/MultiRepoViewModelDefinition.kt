/*
 * Koin definition that builds a SettingTelriRioViewModel from four unqualified lookups in the
 * scope, with the parameters holder left unused.
 */
package di.viewmodels

import app.common.PermissionChecker
import telririo.SettingTelriRioViewModel
import calendar.source.CalendarSync
import calendar.source.Reloadable
import calendar.source.ScheduleSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MultiRepoViewModelDefinition : Function2<Scope, ParametersHolder, SettingTelriRioViewModel> {

    /**
     * The arguments do not follow their names: ScheduleSource fills calendarRepository,
     * CalendarSync fills settingsSource and Reloadable fills deleteUseCase.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingTelriRioViewModel(
        calendarRepository = scope.get(ScheduleSource::class, null, null),
        settingsSource = scope.get(CalendarSync::class, null, null),
        permissionChecker = scope.get(PermissionChecker::class, null, null),
        deleteUseCase = scope.get(Reloadable::class, null, null)
    )
}
