/*
 * Starts a coroutine that sets loading to true and runs block. It resets loading in a finally
 * clause, so loading turns false even when block fails or is cancelled.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Launches [block] with [loading] true while it runs.
 */
fun CoroutineScope.launchWithLoading(loading: MutableStateFlow<Boolean>, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        loading.value = true
        try {
            block()
        } finally {
            loading.value = false
        }
    }
