/*
 * Saves month events through the repository. saveDate passes the date's year-month together with
 * the date itself, while saveMonth passes the month with a null date.
 */
package app.calendar.usecase

import calendar.source.MonthEventStore
import com.evritro.totsuura.model.ext.toYearMonth
import java.time.LocalDate
import java.time.YearMonth
import repository.AppLogger

class MonthScheduleLoader(
    private val repository: AppLogger,
) : MonthEventStore {
    override suspend fun saveDate(date: LocalDate) =
        repository.saveMonthEvents(date.toYearMonth(), date)

    override suspend fun saveMonth(month: YearMonth) =
        repository.saveMonthEvents(month, null)
}
