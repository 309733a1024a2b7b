/*
 * Starts several suspend blocks in parallel and waits for all of them to finish.
 */
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Runs [blocks] at once, each in its own coroutine, and returns when all are done; one failure cancels the others. */
suspend fun runConcurrently(vararg blocks: suspend CoroutineScope.() -> Unit) = coroutineScope {
    // Each block runs as a child of coroutineScope, which returns only after every child
    // completes; with no blocks it returns at once.
    blocks.forEach { launch(block = it) }
}
