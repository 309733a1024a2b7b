package calendar.source

import java.time.LocalDate
import java.time.YearMonth

/** 月毎のイベント保存機能を提供する。 */
interface MonthEventStore {
    /**
     * 指定の日付情報からイベントを保存する。
     *
     * @param date イベント保存対象の日付。
     */
    suspend fun saveDate(date: LocalDate)

    /**
     * 指定の月からイベントを保存する。
     *
     * @param month イベント保存対象の月。
     */
    suspend fun saveMonth(month: YearMonth)
}
