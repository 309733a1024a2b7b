package calendar.source

import java.time.LocalDate

/** 指定日のイベント情報を削除する機能。 */
interface DateEventRemover {
    /**
     * 指定されたイベント情報を削除する。
     *
     * @param date 削除対象の日付。
     */
    suspend fun remove(date: LocalDate?)
}
