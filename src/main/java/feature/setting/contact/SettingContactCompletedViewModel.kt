/*
 * Holds the contact completed screen's state: a back-press observer scoped to the view model and
 * an optional navigator. Each back-press event from the observer is forwarded to that navigator as
 * a completed result.
 */
package feature.setting.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.setting.SettingDestination
import app.setting.SettingNavigationViewModel
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingContactCompletedViewModel : ViewModel() {
    val backPressedObserver = BackPressedWhenStartedObserver(
        scope = viewModelScope
    )

    /**
     * Assigned from outside after construction; while it is null, back presses are ignored.
     */
    var navigator: SettingNavigationViewModel? = null

    init {
        // A back press on the completed screen returns to the contact top screen
        backPressedObserver.pressedEventsFlow
            .onEach {
                navigator?.onResultCompleted(
                    navigation = SettingDestination.CONTACT_TOP
                )
            }
            .launchIn(viewModelScope)
    }
}
