/*
 * Turns toolbar navigation clicks into Unit events sent through a channel that the fragment
 * collects and answers by navigating up.
 */
package entry.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EntryNavigationViewModel : ViewModel() {

    /**
     * CONFLATED keeps only the newest unreceived element, so send never suspends and several
     * clicks before collection reach the collector as a single event.
     */
    private val eventChannel = Channel<Unit>(Channel.CONFLATED)

    val events = eventChannel
    val state = MutableStateFlow<Any?>(null)

    fun handleBackPressed() {
        viewModelScope.launch {
            eventChannel.send(Unit)
        }
    }
}
