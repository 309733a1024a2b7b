/*
 * Drops the seconds and nanoseconds, so two times within the same minute compare equal; for
 * example, 9:05:42.5 becomes 9:05:00.
 */
package util

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

object DateTimeUtil {
    /**
     * Notification times are set to the minute, so times compare at that precision.
     */
    fun toComparableTime(time: LocalDateTime): LocalDateTime = time.truncatedTo(ChronoUnit.MINUTES)
}
