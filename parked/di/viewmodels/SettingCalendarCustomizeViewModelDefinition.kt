package di.viewmodels

import app.common.PermissionChecker
import customize.SettingCalendarCustomizeViewModel
import calendar.source.Activatable
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.LoadingReader
import pk.a_2
import sk.c_2

/**
 * Creates the calendar customize view model from the loading reader, event setting reader and
 * writer, and permission checker.
 */
internal object SettingCalendarCustomizeViewModelDefinition : Function2<c_2, a_2, SettingCalendarCustomizeViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingCalendarCustomizeViewModel(
        reader = scope.a(null, LoadingReader::class, null),
        eventReader = scope.a(null, EventSettingReader::class, null),
        eventWriter = scope.a(null, EventSettingWriter::class, null),
        sync = scope.a(null, Activatable::class, null),
        permission = scope.a(null, PermissionChecker::class, null)
    )
}
