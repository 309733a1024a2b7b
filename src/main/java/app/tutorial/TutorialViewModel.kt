/*
 * Holds tutorial paging state and the finish event. The page listener writes the index, and
 * derived flags report the first and last page. startApp records that the tutorial was shown
 * before emitting one event for the screen.
 */
package app.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.TutorialStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * チュートリアルのViewModel
 */
class TutorialViewModel(
    private val tutorialStore: TutorialStore
) : ViewModel() {

    private val _currentPage = MutableStateFlow(0)
    val currentPage: MutableStateFlow<Int> = _currentPage
    val isFirstPage = currentPage.map { it == 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val isLastPage = currentPage.map { it == 3 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A conflated channel keeps at most one pending event, so repeated startApp calls before
     * collection collapse into one.
     */
    private val _events = Channel<Unit>(Channel.CONFLATED)
    val eventsFlow = _events

    fun startApp() {
        viewModelScope.launch {
            // Awaited before sending, so the shown flag is saved before the screen reacts to the
            // event.
            tutorialStore.markTutorialShown()
            _events.send(Unit)
        }
    }

    fun updateCurrentPage(pageIndex: Int) {
        _currentPage.value = pageIndex
    }
}
