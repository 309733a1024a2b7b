package calendar.source

import aj.t0_2
import java.time.LocalDate

/** 日付情報を監視する機能。 */
interface DateReader {
    /**
     * 日付を返す。
     *
     * @return 日付情報を保持するフロー
     */
    fun dates(): t0_2<LocalDate>
}
