/*
 * Immutable holder pairing a notification's id and title with its date and notify time.
 */
package app.notification

import java.time.LocalDate
import java.time.LocalDateTime

internal data class NotificationData(
    val id: Int,
    val title: String,
    val date: LocalDate,
    val notifyTime: LocalDateTime,
)
