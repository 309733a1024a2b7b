package dates

import java.time.LocalDate

/**
 * Every date from this one through [to], both included; empty when [to] is before this date.
 */
fun LocalDate.dateBetween(to: LocalDate): List<LocalDate> =
    generateSequence(this) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList()
