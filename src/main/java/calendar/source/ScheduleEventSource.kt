package calendar.source

import com.evritro.totsuura.model.calendar.ScheduleEvents
import kotlinx.coroutines.CoroutineScope
import app.calendar.repository.CalendarRepository
import java.time.LocalDate

/** 予定イベントの読み込み機能を定義するインターフェース。 */
interface ScheduleEventSource : CalendarRepository<Map<LocalDate, ScheduleEvents>> {
    /**
     * 指定日付のカレンダー情報を読み込む。
     *
     * @param dates 対象となる日付リスト。
     * @param scope 処理を実行するコルーチンスコープ。
     */
    fun load(dates: List<LocalDate>, scope: CoroutineScope)
}
