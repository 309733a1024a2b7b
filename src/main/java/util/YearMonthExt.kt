package util

import java.time.LocalDate
import java.time.YearMonth

/** The month's first day. */
fun YearMonth.toLocalDate(): LocalDate = atDay(1)
