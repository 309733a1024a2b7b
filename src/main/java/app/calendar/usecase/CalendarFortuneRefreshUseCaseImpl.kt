/*
 * Exposes a loading flag and the repository's latest error as state flows, and triggers fortune
 * fetches; subscribe must run with a scope before errors are mirrored into globalError.
 */
package app.calendar.usecase


import app.common.Logger
import calendar.source.CalendarFeed
import app.repository.FortuneRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CalendarFortuneRefreshUseCaseImpl(
    private val repository: FortuneRepository,
) : CalendarFeed {

    private val isLoading = MutableStateFlow(false)
    private val events = MutableStateFlow<Throwable?>(null)
    override fun isLoading() = isLoading
    override fun globalError() = events
    /**
     * Guards subscribe so repeated calls do not launch a second collector into the scope.
     */
    private var started = false

    override fun subscribe(scope: CoroutineScope) {
        if (started) return
        started = true
        repository.observeState()
            .map { it.error }
            .onEach { events.value = it }
            .launchIn(scope)
    }

    override suspend fun refresh() {
        isLoading.value = true
        // Failures are only logged here, so isLoading is reset to false even when the fetch
        // throws.
        runCatching { repository.fetchFortunes() }
            .onFailure { Logger.e(it.toString()) }
        isLoading.value = false
    }

    override fun clear() {
        repository.clear()
    }
}
