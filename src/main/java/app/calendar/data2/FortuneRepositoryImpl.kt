/*
 * Fetches the calendar fortunes for the user and an optional partner, caches them per day in
 * FortuneStore, and fetches single paid fortune results on demand. fetchFortunes reuses the stored
 * map when the day and the partner details still match. Otherwise it calls the API, writes the
 * store and publishes the grouped map through the state flow. Failures are put into the state's
 * error and rethrown, and clear makes the next fetch go to the server.
 */
package app.calendar.data2

import app.calendar.data.AppPrefs
import app.calendar.data.FortuneStore
import app.common.DateFormats
import app.fortune2.CalendarFortuneMapper
import app.fortune.mapper.toFortuneResult
import app.measurement.bodyOrThrow
import app.repository.FortuneRepository
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneResult
import com.evritro.totsuura.model.exception.RequireProfileException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pa.ContactsApi
import java.time.LocalDate

/**
 * Asks the server once a day per pair of profiles; the answer is cached in [store]. A paid
 * product's fortune is asked each time its content opens.
 */
class FortuneRepositoryImpl(
    private val prefs: AppPrefs,
    private val store: FortuneStore,
    private val api: ContactsApi,
) : FortuneRepository {
    /**
     * Seeded from whatever fortunes the store already holds, so observers see cached days before
     * any fetch.
     */
    private val state = MutableStateFlow(FortuneRepository.State(store.fortunes))

    override fun observeState(): StateFlow<FortuneRepository.State> = state.asStateFlow()

    override suspend fun fetchFortunes(): Map<LocalDate, List<CalendarFortune>> {
        // Without the user's birthday neither request can be built, so both methods throw
        // RequireProfileException before touching the store or the network.
        val birthday = prefs.myProfileBirthday ?: throw RequireProfileException()
        val myName = prefs.myProfileName
        val partnerName = prefs.partnerProfileName
        // Formatted before the cache check, so the stored key is the same string the API receives.
        // A missing partner birthday stays null on both sides.
        val partnerBirthday = prefs.partnerProfileBirthday?.format(DateFormats.compactDateFormat)
        val today = LocalDate.now()
        // A hit needs all four to match. For example, data saved yesterday means a new request
        // even when every name and birthday is unchanged.
        if (store.savedDate == today && store.myName == myName && store.partnerName == partnerName &&
            store.partnerBirthday == partnerBirthday
        ) return store.fortunes
        val fortunes = try {
            val response = api.getCalendarFortunes(
                myName.orEmpty(), birthday.format(DateFormats.compactDateFormat), partnerName, partnerBirthday,
            ).bodyOrThrow()
            CalendarFortuneMapper.toCalendarFortunes(response, myName, partnerName).groupBy { it.date }
        } catch (e: Exception) {
            // Only the error is added: the last good fortunes stay in the state and the store is
            // left untouched.
            state.value = state.value.copy(error = e)
            throw e
        }
        // The store is written only after the request and the mapping both succeed, so a failure
        // never changes the cache.
        store.myName = myName
        store.partnerName = partnerName
        store.partnerBirthday = partnerBirthday
        store.fortunes = fortunes
        store.savedDate = today
        state.value = FortuneRepository.State(fortunes)
        return fortunes
    }

    override suspend fun requestFortune(product: FortuneProduct): FortuneResult {
        val birthday = prefs.myProfileBirthday ?: throw RequireProfileException()
        // Only products with paid content can be requested. Any other product throws
        // IllegalArgumentException naming its id.
        val params = requireNotNull(product.content.paid) { "not a paid product: ${product.id}" }.params
        // Not cached: every call goes to the API.
        return api.getFortuneResult(
            date = params.date,
            logic = params.logic,
            rwMenu = params.rwMenu,
            menuId = params.menuId,
            name = prefs.myProfileName.orEmpty(),
            birth = birthday.format(DateFormats.compactDateFormat),
        ).bodyOrThrow().toFortuneResult()
    }

    override fun clear() {
        // Clearing savedDate makes the next fetchFortunes miss the cache, while the stored and
        // published fortunes stay until that fetch succeeds.
        store.savedDate = null
        state.value = state.value.copy(error = null)
    }
}
