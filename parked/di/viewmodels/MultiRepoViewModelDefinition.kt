package di.viewmodels

import app.common.PermissionChecker
import telririo.SettingTelriRioViewModel
import calendar.source.CalendarSync
import calendar.source.Reloadable
import calendar.source.ScheduleSource
import pk.a_2
import sk.c_2

/**
 * Builds the calendar setting view model, taking each of its four dependencies from the scope with
 * no qualifier.
 */
internal object MultiRepoViewModelDefinition : Function2<c_2, a_2, SettingTelriRioViewModel> {

    /**
     * The parameters are ignored; every argument comes from the scope.
     */
    override fun invoke(scope: c_2, parameters: a_2) = SettingTelriRioViewModel(
        source = scope.a(null, ScheduleSource::class, null),
        sync = scope.a(null, CalendarSync::class, null),
        permission = scope.a(null, PermissionChecker::class, null),
        reloadable = scope.a(null, Reloadable::class, null)
    )
}
