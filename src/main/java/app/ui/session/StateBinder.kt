package app.ui.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding to a scope supplies a single string state.
 */
public interface StateBinder {
    public fun bind(scope: CoroutineScope)
    public val state: StateFlow<String>
}
