package notificationlist

import com.evritro.totsuura.model.notification.Notification

/**
 * What the notification list shows: the built-in notifications in two groups (ids 1-2, ids 3-5),
 * then the user's own; [isEditing] is the list's editing mode, which this screen never turns on.
 */
data class NotificationListData(
    val group1: List<Notification>,
    val group2: List<Notification>,
    val customize: List<Notification>,
    val isEditing: Boolean = false,
)
