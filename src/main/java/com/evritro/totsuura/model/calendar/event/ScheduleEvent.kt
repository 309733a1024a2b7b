package com.evritro.totsuura.model.calendar.event

import java.io.Serializable
import java.time.LocalTime

/**
 * Times carry no date, so an event spanning midnight cannot be expressed here.
 */
data class ScheduleEvent(
    val eventId: Long,
    val title: String,
    val startTime: LocalTime,
    val endTime: LocalTime
) : Serializable {

    // An event running from midnight to at least 23:59:59 counts as all-day
    val allDay: Boolean = (startTime == LocalTime.MIN
            && endTime >= LocalTime.of(23, 59, 59))
}
