/*
 * A CalendarRepository whose data is a list of FortuneProductDetail, extended with consult, which
 * takes a Counsellor and the caller's CoroutineScope.
 */
package app.fortune3

import app.calendar.repository.CalendarRepository
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import kotlinx.coroutines.CoroutineScope

interface CounsellorStore: CalendarRepository<List<FortuneProductDetail>> {
    fun consult(counsellor: Counsellor, scope: CoroutineScope)
}
