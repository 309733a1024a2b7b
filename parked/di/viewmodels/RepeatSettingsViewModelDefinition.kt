package di.viewmodels

import calendar.source.LoadingReader
import calendar.source.LoadingToggle
import pk.a_2
import setting.repeat.RepeatSettingsViewModel
import sk.c_2

/**
 * Creates RepeatSettingsViewModel from the loading reader and toggle in the scope.
 */
internal object RepeatSettingsViewModelDefinition : Function2<c_2, a_2, RepeatSettingsViewModel> {

    /**
     * Takes no runtime parameters; both inputs are resolved by type alone.
     */
    override fun invoke(scope: c_2, parameters: a_2) = RepeatSettingsViewModel(
        reader = scope.a(null, LoadingReader::class, null),
        toggle = scope.a(null, LoadingToggle::class, null)
    )
}
