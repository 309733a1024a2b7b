/*
 * A start-up contract: load runs the work, and loadedFlow exposes a Boolean state to observe.
 */
package loader

import kotlinx.coroutines.flow.StateFlow

/** The start-up version check: whether a forced update is required. */
interface InitialLoader {
    fun loadedFlow(): StateFlow<Boolean>

    suspend fun load()
}
