/*
 * Koin definition that builds a RepeatSettingsViewModel from a LoadingReader and a LoadingToggle
 * resolved from the scope.
 */
package di.viewmodels

import calendar.source.LoadingReader
import calendar.source.LoadingToggle
import org.koin.core.parameter.ParametersHolder
import app.setting.repeat.RepeatSettingsViewModel
import org.koin.core.scope.Scope

internal object RepeatSettingsViewModelDefinition : Function2<Scope, ParametersHolder, RepeatSettingsViewModel> {

    /**
     * Both are unqualified lookups; the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RepeatSettingsViewModel(
        reader = scope.get(LoadingReader::class, null, null),
        toggle = scope.get(LoadingToggle::class, null, null)
    )
}
