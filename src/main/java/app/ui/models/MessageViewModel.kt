/*
 * Holds a rendezvous channel of message resources, so each send waits for one receiver.
 */
package app.ui.models

import androidx.lifecycle.ViewModel
import com.evritro.totsuura.model.res.StringResource
import kotlinx.coroutines.channels.Channel

class MessageViewModel : ViewModel() {
    internal val mutableMessages = Channel<StringResource>()
    val messages = mutableMessages
}
