package di.viewmodels

import app.common.PermissionChecker
import customize.SettingCalendarCustomizeViewModel
import calendar.source.Activatable
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.LoadingReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the calendar customize view model from the loading reader, event setting reader and
 * writer, and permission checker.
 */
internal object SettingCalendarCustomizeViewModelDefinition : Function2<Scope, ParametersHolder, SettingCalendarCustomizeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingCalendarCustomizeViewModel(
        reader = scope.get(LoadingReader::class, null, null),
        eventReader = scope.get(EventSettingReader::class, null, null),
        eventWriter = scope.get(EventSettingWriter::class, null, null),
        sync = scope.get(Activatable::class, null, null),
        permission = scope.get(PermissionChecker::class, null, null)
    )
}
