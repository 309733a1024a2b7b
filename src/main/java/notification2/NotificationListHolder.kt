/*
 * Exposes AppComponent's notification flow as a NotificationSource, taken once at construction.
 */
package notification2

import com.evritro.totsuura.model.notification.Notification
import component.AppComponent
import kotlinx.coroutines.flow.Flow
import app.data.notifications.NotificationSource

class NotificationListHolder(appComponent: AppComponent) : NotificationSource {
    override val notifications: Flow<List<Notification>> = appComponent.observeNotifications()
}
