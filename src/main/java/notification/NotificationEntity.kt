/*
 * Flat record of one notification setting: its id, title and enabled flag, two date fields, and
 * lucky, moon and six-label event conditions, some with matching exclusion lists.
 */
package notification

data class NotificationEntity(
    val id: Long,
    val title: String,
    val isEnabled: Boolean,
    val date: Int,
    val lastNotifiedDate: String?,
    val conditionsLuckyEvents: String?,
    val conditionsMinLuckEventsCount: Int,
    val conditionsIsLuckEventOrOperation: Boolean,
    val conditionsExcludeLuckyEvents: String?,
    val conditionsMoonEvents: String?,
    val conditionsSixLabelEvents: String?,
    val conditionsExcludeSixLabelEvents: String?,
)
