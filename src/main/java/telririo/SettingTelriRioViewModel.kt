/*
 * Drives the calendar settings screen. It turns the schedule source's calendar resources into view
 * data held in a state flow, and reports errors, messages and delete requests through channels the
 * screen consumes. Construction starts collecting the state eagerly, sets up an error pipeline
 * that leaves the screen when permission is missing, binds the source to viewModelScope and
 * launches a first fetch. User actions each launch a coroutine in viewModelScope.
 */
package telririo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.core.ui.util.AppForegroundObserver
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.calendar.ScheduleCalendar
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.res.ResStringResource
import app.common.PermissionChecker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import calendar.source.CalendarSync
import calendar.source.Reloadable
import calendar.source.ScheduleSource

class SettingTelriRioViewModel(
    val calendarRepository: ScheduleSource,
    val settingsSource: CalendarSync,
    val permissionChecker: PermissionChecker,
    val deleteUseCase: Reloadable,
) : ViewModel() {

    /**
     * Conflated, so repeated requests sent before the screen reads one are merged into a single
     * delete request.
     */
    val deleteRequests: Channel<Unit> =
        Channel(Channel.CONFLATED)
    val backPressedObserver =
        BackPressedWhenStartedObserver(viewModelScope)
    /**
     * These use the rendezvous default: every send waits for a receiver, so no event is buffered
     * while nothing collects.
     */
    val errorEvents = Channel<Throwable>()
    val messageEvents = Channel<ResStringResource>()

    /**
     * These getters return the same channel instances, not separate read-only views.
     */
    val deleteRequestsReceiver: Channel<Unit> get() = deleteRequests
    val errorEventsReceiver: Channel<Throwable> get() = errorEvents
    val messageEventsReceiver: Channel<ResStringResource> get() = messageEvents

    /**
     * Initialised before the init block runs, so the error pipeline below reads a flow that has
     * already started. Null items from the source are dropped, and until the first item arrives
     * the value is Resource.loading.
     */
    val calendarState: StateFlow<Resource<SettingTelriRioViewData>> =
        CalendarStateMapper(calendarRepository.calendars.filterNotNull())
            .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading)

    init {
        // Forward errors of the calendar state; leave the screen when permission is missing
        calendarState.map { it.exception }.filterNotNull()
            .onEach { exception: Throwable ->
                errorEvents.send(exception)
                if (!permissionChecker.hasPermissions()) {
                    // Without permission the screen is left through the back-press observer; with
                    // permission the error is only reported.
                    backPressedObserver.handleOnBackPressed()
                    return@onEach
                }
            }
            .launchIn(viewModelScope)
        calendarRepository.bindSchedules(viewModelScope)
        // Each time the observer invokes this lambda, it launches a separate fetch coroutine.
        AppForegroundObserver {
            viewModelScope.launch {
                FetchCalendarsCoroutine(this@SettingTelriRioViewModel).invoke()
            }
        }
        // The initial fetch runs at construction, whether or not the foreground callback ever
        // fires.
        viewModelScope.launch {
            FetchCalendarsCoroutine(this@SettingTelriRioViewModel).invoke()
        }
    }

    /** A calendar's switch: shows or hides its events in the calendar. */
    fun updateCalendarVisibility(calendar: ScheduleCalendar, visible: Boolean) {
        // Each call launches its own coroutine, and nothing waits for or orders earlier toggles of
        // the same calendar.
        viewModelScope.launch { settingsSource.sync(calendar.id, visible) }
    }

    /** The delete row: asks for the delete sheet. */
    fun handleDeleteCalendar() {
        // Goes through HandleDeleteCalendarCoroutine, whose send to the conflated channel does not
        // suspend.
        viewModelScope.launch { HandleDeleteCalendarCoroutine(this@SettingTelriRioViewModel).invoke() }
    }

    /** The delete sheet's delete button: deletes the app's calendar. */
    fun deleteCalendar() {
        // Nothing is returned here; DeleteCalendarCoroutine reports the result through errorEvents
        // or messageEvents.
        viewModelScope.launch { DeleteCalendarCoroutine(this@SettingTelriRioViewModel).invoke() }
    }

    // Turns the calendar list resource into view data, keeping failures as resources
    private class CalendarStateMapper(private val source: Flow<Resource<List<ScheduleCalendar>>>) :
        Flow<Resource<SettingTelriRioViewData>> {
        /**
         * This flow is cold: each collector starts its own collection of the source.
         */
        override suspend fun collect(collector: FlowCollector<Resource<SettingTelriRioViewData>>) {
            source.collect(CalendarStateCollector(collector))
        }

        private class CalendarStateCollector(private val collector: FlowCollector<Resource<SettingTelriRioViewData>>) :
            FlowCollector<Resource<List<ScheduleCalendar>>> {
            override suspend fun emit(value: Resource<List<ScheduleCalendar>>) {
                // Example: a resource with value [A], no exception and isLoading false becomes
                // view data built by the factory, with the same exception and loading flag. A null
                // value stays null, and its exception is kept.
                val calendars = try {
                    Resource(
                        value = value.value?.let { calendars ->
                            SettingTelriRioViewData.TelriRioViewDataFactory.create(calendars)
                        },
                        exception = value.exception, isLoading = value.isLoading,
                    )
                } catch (ex: Throwable) {
                    // If building the view data throws, the thrown exception replaces any upstream
                    // one and the value becomes null, but the loading flag is kept.
                    Resource(value = null, exception = ex, isLoading = value.isLoading)
                }
                // The emit sits outside the try, so an exception thrown by the downstream
                // collector propagates instead of becoming a resource.
                collector.emit(calendars)
            }
        }
    }
}
