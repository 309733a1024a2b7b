/*
 * Follows one notification by id. watch sets the id, and getUpdates emits the matching item from
 * AppComponent's list, or null when none matches, skipping repeats of an equal value.
 */
package notification2

import kotlinx.coroutines.flow.distinctUntilChanged
import component.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.data.notifications.NotificationActions

class NotificationWatcher(
    appComponent: AppComponent
) : NotificationActions {
    /**
     * Starts at 0, so before any watch call the lookup is for id 0.
     */
    private val notificationId = MutableStateFlow(0L)
    private val notification = (
        combine(appComponent.observeNotifications(), notificationId) { notifications, id ->
            notifications.firstOrNull { it.id == id }
        }
    ).distinctUntilChanged()

    override fun watch(id: Long) {
        notificationId.value = id
    }

    override fun getUpdates() = notification

}
