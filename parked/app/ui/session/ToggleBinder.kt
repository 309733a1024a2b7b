package app.ui.session

import aj.t0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Binding to a scope supplies the visible and enabled states.
 */
public interface ToggleBinder {
    public fun bind(scope: CoroutineScope)
    public val isVisible: t0_2<Boolean>
    public val isEnabled: t0_2<Boolean>
}
