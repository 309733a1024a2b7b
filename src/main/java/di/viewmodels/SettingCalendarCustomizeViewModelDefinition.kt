/*
 * Koin definition that builds a SettingCalendarCustomizeViewModel from five unqualified lookups in
 * the scope, ignoring the parameters holder.
 */
package di.viewmodels

import app.common.PermissionChecker
import customize.SettingCalendarCustomizeViewModel
import calendar.source.Activatable
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.LoadingReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingCalendarCustomizeViewModelDefinition : Function2<Scope, ParametersHolder, SettingCalendarCustomizeViewModel> {

    /**
     * Argument names differ from the resolved types: EventSettingWriter fills permissionSource and
     * Activatable fills settingsReader, while PermissionChecker and the two readers go to their
     * like-named arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingCalendarCustomizeViewModel(
        loadingReader = scope.get(LoadingReader::class, null, null),
        settingReader = scope.get(EventSettingReader::class, null, null),
        permissionSource = scope.get(EventSettingWriter::class, null, null),
        settingsReader = scope.get(Activatable::class, null, null),
        permissionChecker = scope.get(PermissionChecker::class, null, null)
    )
}
