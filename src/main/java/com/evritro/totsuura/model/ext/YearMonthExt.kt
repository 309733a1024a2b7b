/*
 * Date helpers for a calendar month: one builds a DayTemplate for every day, for example 29 for
 * February 2024, and the other picks the day to focus.
 */
package com.evritro.totsuura.model.ext

import com.evritro.totsuura.model.calendar.template.DayTemplate
import java.time.LocalDate
import java.time.YearMonth

/**
 * The month's own days, day 1 first. (The parked twin is app.measurement.DimensionUtils.daysOfMonth,
 * in a merged class that waits.)
 */
fun YearMonth.daysOfMonth(): List<DayTemplate> =
    (1..lengthOfMonth()).map { DayTemplate(atDay(it)) }

/**
 * The day a month shows focused when no date is given: today in the current month, else day 1.
 */
fun YearMonth.defaultFocusDay(): LocalDate {
    // LocalDate.now() reads the system clock in the default zone; for any other month, such as a
    // past March, the result is day 1.
    val today = LocalDate.now()
    return if (today.toYearMonth() == this) today else atDay(1)
}
