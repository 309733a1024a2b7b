/*
 * A view model that carries navigation destination ids and close requests to
 * SubscriptionNavigationFragment, with a state flow that starts as null.
 */
package subscription

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsItem : ViewModel() {
    /**
     * A conflated channel keeps only the latest undelivered event, so an older pending destination
     * is replaced.
     */
    val navigateEvents: Channel<Int> = Channel(Channel.CONFLATED)
    val closeEvents: Channel<Unit> = Channel(Channel.CONFLATED)
    private val state: MutableStateFlow<Any?> = MutableStateFlow(null)
}
