/*
 * Contract exposing status, loading and results flags as state flows, with start and stop
 * controls.
 */
package app.ui.session

import kotlinx.coroutines.flow.StateFlow

public interface SessionStateSource {
    public fun getStatus(): StateFlow<Boolean>
    public fun getLoading(): StateFlow<Boolean>
    public fun getResults(): StateFlow<Boolean>

    public fun start()
    public fun stop()
}
