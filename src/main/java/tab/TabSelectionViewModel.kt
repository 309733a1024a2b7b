/*
 * Keeps the selected fortune tab, starting at TAB1; selectTab writes it, and tabFlow exposes the
 * same flow.
 */
package tab

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class TabSelectionViewModel : ViewModel() {
    private val tabState = MutableStateFlow(FortuneTab.TAB1)
    val tabFlow: MutableStateFlow<FortuneTab> = tabState

    fun selectTab(tab: FortuneTab) {
        tabState.value = tab
    }
}
