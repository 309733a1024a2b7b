/*
 * Both blocks run concurrently inside one coroutineScope; a failure in either cancels the other
 * and is rethrown.
 */
package app.common

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs both blocks at once and returns their results as a pair.
 */
suspend fun <A, B> runInParallel(first: suspend () -> A, second: suspend () -> B): Pair<A, B> =
    coroutineScope {
        val a = async { first() }
        val b = async { second() }
        a.await() to b.await()
    }
