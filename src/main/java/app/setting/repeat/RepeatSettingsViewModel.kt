package app.setting.repeat

import androidx.lifecycle.ViewModel
import calendar.source.LoadingReader
import calendar.source.LoadingToggle
import kotlinx.coroutines.flow.StateFlow

/**
 * The week-start setting (T6): [enabledState] is true when the week starts on Monday; the rows
 * store the choice through [dayToggle].
 */
class RepeatSettingsViewModel(
    reader: LoadingReader,
    toggle: LoadingToggle,
) : ViewModel() {

    @JvmField val enabledState: StateFlow<Boolean> = reader.loading()

    @JvmField val dayToggle: LoadingToggle = toggle
}
