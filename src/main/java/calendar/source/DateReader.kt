package calendar.source

import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

/** 日付情報を監視する機能。 */
interface DateReader {
    /**
     * 日付を返す。
     *
     * @return 日付情報を保持するフロー
     */
    fun dates(): StateFlow<LocalDate?>
}
