package app.ui.session

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes three boolean states and calls to start or stop updating them.
 */
public interface SessionStateSource {
    public val status: StateFlow<Boolean>
    public val loading: StateFlow<Boolean>
    public val results: StateFlow<Boolean>

    public fun start()
    public fun stop()
}
