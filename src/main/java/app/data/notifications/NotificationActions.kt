package app.data.notifications

interface NotificationActions {
    fun markRead(id: Long)
    /**
     * Emits Unit each time notifications change, so listeners reload.
     */
    fun getUpdates(): kotlinx.coroutines.flow.Flow<Unit>
}
