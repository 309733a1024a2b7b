package app.setting.repeat

import androidx.lifecycle.ViewModel
import calendar.source.LoadingReader
import calendar.source.LoadingToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The week-start setting: [enabledState] is true when the week starts on Monday; the rows
 * store the choice through [dayToggle].
 */
class RepeatSettingsViewModel(
    reader: LoadingReader,
    toggle: LoadingToggle,
) : ViewModel() {

    @JvmField val enabledState: StateFlow<Boolean> = reader.loading()

    @JvmField val dayToggle: LoadingToggle = toggle

    /** Reading and storing the setting do not fail. */
    val errors: Flow<Throwable> = emptyFlow()
}
