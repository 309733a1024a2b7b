/*
 * Declares a source that publishes lists of Notification values as a flow.
 */
package app.data.notifications

import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationSource {
    val notifications: Flow<List<Notification>>
}
