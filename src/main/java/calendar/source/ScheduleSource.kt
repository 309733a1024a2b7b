package calendar.source

import com.evritro.totsuura.model.calendar.ScheduleCalendar
import kotlinx.coroutines.CoroutineScope
import app.calendar.repository.CalendarRepository

/** 共有カレンダーの読み込み機能を束ねるインターフェース。 */
interface ScheduleSource : CalendarRepository<List<ScheduleCalendar>> {
    /**
     * 共有カレンダー情報の購読処理を開始する。
     *
     * @param scope 処理を実行するコルーチンスコープ。
     */
    fun bindSchedules(scope: CoroutineScope)
}
