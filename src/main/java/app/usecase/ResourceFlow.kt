/*
 * Keeps a calendar resource in a state flow and refreshes it through the subclass's fetchData. A
 * fetch first marks the state loading with its old value, then stores either the new value or the
 * error together with the previous resource. update applies a change to the stored value in place.
 * A second fetchCalendars call made while one is running returns at once rather than waiting for
 * it.
 */
package app.usecase

import app.calendar.repository.CalendarRepository

import com.evritro.totsuura.core.billing.BillingClientException
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.exception.RequireProfileException

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.xmlpull.v1.XmlPullParserException

abstract class ResourceFlow<T> : CalendarRepository<T> {

    /**
     * Null until the first fetch, and update does nothing while it stays null.
     */
    private val state = MutableStateFlow<Resource<T>?>(null)
    override val calendars: StateFlow<Resource<T>?>
        get() = state.asStateFlow()

    private var job: Job? = null

    override suspend fun fetchCalendars() {
        // A fetch that is still running is not started again
        if (job != null) return
        job?.cancel()
        coroutineScope {
            val fetchJob = launch { doFetch() }
            job = fetchJob
            // Joining before clearing job keeps job set for the whole fetch, which is what the
            // early return checks.
            fetchJob.join()
            job = null
        }
    }

    private suspend fun doFetch() {
        val current = state.value
        state.value = Resource.loading(current)
        try {
            val value = fetchData()
            state.value = Resource(value)
        } catch (e: CancellationException) {
            // cancellation leaves the state untouched
        } catch (t: Throwable) {
            // At this point state.value is the loading resource set above, so the error carries
            // that.
            state.value = Resource.error(t, state.value)
        }
    }

    fun update(reducer: (T) -> T) {
        val current = state.value ?: return
        state.value = try {
            // A null value skips the reducer and stays null, while a throwing reducer drops the
            // value and stores its exception.
            val value = current.value?.run { reducer(this) }
            Resource(value, current.exception, current.isLoading)
        } catch (t: Throwable) {
            Resource(null, t, current.isLoading)
        }
    }

    @Throws(
        BillingClientException::class,
        RequireProfileException::class,
        IOException::class,
        XmlPullParserException::class,
    )
    protected abstract suspend fun fetchData(): T
}
