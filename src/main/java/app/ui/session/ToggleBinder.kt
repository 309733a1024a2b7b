/*
 * Contract that binds to a coroutine scope and exposes visibility and enabled flags as state
 * flows.
 */
package app.ui.session

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

public interface ToggleBinder {
    public fun bind(scope: CoroutineScope)
    public fun isVisible(): StateFlow<Boolean>
    public fun isEnabled(): StateFlow<Boolean>
}
