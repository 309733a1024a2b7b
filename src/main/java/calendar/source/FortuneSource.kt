package calendar.source

import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import kotlinx.coroutines.CoroutineScope
import app.calendar.repository.CalendarRepository
import java.time.LocalDate

/** 暦情報の読み込み機能を提供するインターフェース。 */
interface FortuneSource : CalendarRepository<Map<LocalDate, List<CalendarFortune>>> {
    /**
     * 指定日付の暦情報を読み込む。
     *
     * @param dates 対象となる日付リスト。
     * @param scope 処理を実行するコルーチンスコープ。
     */
    fun load(dates: List<LocalDate>, scope: CoroutineScope)
}
