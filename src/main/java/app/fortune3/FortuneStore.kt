/*
 * A CalendarRepository of FortuneState, which is sealed to Idle or a Fortune holding a
 * FortuneResult, so a when over it covers two cases; requestFortune takes a product and the
 * caller's scope.
 */
package app.fortune3

import app.calendar.repository.CalendarRepository
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneResult
import kotlinx.coroutines.CoroutineScope

interface FortuneStore: CalendarRepository<FortuneStore.FortuneState> {
    sealed class FortuneState {
        object Idle: FortuneState()
        data class Fortune(val result: FortuneResult): FortuneState()
    }

    fun requestFortune(product: FortuneProduct, scope: CoroutineScope)
}
