package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts all three blocks before awaiting any, then collects the results in order.
private suspend fun CoroutineScope.asyncAllContinuation(
    first: suspend CoroutineScope.() -> Any?,
    second: suspend CoroutineScope.() -> Any?,
    third: suspend CoroutineScope.() -> Any?
): Triple<Any?, Any?, Any?> {
    // Each block starts before any await, so the three run concurrently; a failure in one cancels
    // the scope and the rest.
    val d1 = async { first() }
    val d2 = async { second() }
    val d3 = async { third() }
    return Triple(
        d1.await(),
        d2.await(),
        d3.await()
    )
}
