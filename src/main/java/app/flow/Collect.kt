package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] in a new coroutine of this scope.
 */
fun <T> CoroutineScope.collect(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    launch { flow.collect { action(it) } }
