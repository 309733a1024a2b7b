/*
 * Event value record holding its owning CalendarEntity, a LocalDate, start and end Dates, and an
 * all-day flag.
 */
package calendar

import java.time.LocalDate
import java.util.Date

data class EventEntity(
    val id: Long,
    val calender: CalendarEntity,
    val date: LocalDate,
    val title: String,
    val description: String,
    val color: Int,
    val allDay: Boolean,
    val start: Date,
    val end: Date,
)
