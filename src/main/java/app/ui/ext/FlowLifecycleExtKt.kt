/*
 * Forwards each channel element to action on the owner's lifecycle scope, running the collection
 * only while the lifecycle is at least STARTED and pausing it otherwise.
 */
package app.ui.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

fun <T> ReceiveChannel<T>.collectWhenStarted(
        lifecycleOwner: LifecycleOwner,
        action: (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.whenStarted {
            // receiveAsFlow consumes elements, so each one reaches only one collector.
            receiveAsFlow().collect { action(it) }
        }
    }
}
