package app.data.notifications

interface NotificationActions {
    fun watch(id: Long)
    /**
     * Emits the watched notification each time it changes; null while none has its id.
     */
    fun getUpdates(): kotlinx.coroutines.flow.Flow<com.evritro.totsuura.model.notification.Notification?>
}
