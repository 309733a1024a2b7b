/*
 * Declares the store of calendar day fortunes, observed as a State of fortunes by date plus the
 * last error, together with the fetch and paid-reading calls.
 */
package app.repository

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneResult
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

/**
 * The calendar's day fortunes (my / partner / affinity) from the server, kept in the fortune store,
 * and a paid product's fortune for my profile.
 */
interface FortuneRepository {
    /**
     * A StateFlow, so collectors get the current state at once.
     */
    fun observeState(): StateFlow<State>

    /** Fetches the fortunes for the saved profiles; without my profile it throws RequireProfileException. */
    suspend fun fetchFortunes(): Map<LocalDate, List<CalendarFortune>>

    /** The paid [product]'s reading for my profile; without my profile it throws RequireProfileException. */
    suspend fun requestFortune(product: FortuneProduct): FortuneResult

    /** Forgets the error and the fetch date, so the next fetch asks the server again. */
    fun clear()

    /**
     * Starts empty with no error; each date key holds that day's fortunes.
     */
    data class State(
        val fortunes: Map<LocalDate, List<CalendarFortune>> = emptyMap(),
        val error: Throwable? = null,
    )
}
