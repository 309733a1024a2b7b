package calendar.source

/** 同期処理を提供する機能。 */
interface CalendarSync {
    /**
     * 同期を行う。
     *
     * @param syncKey 同期に用いるキー。
     * @param force 強制的に同期する場合は true。
     */
    suspend fun sync(syncKey: Long, force: Boolean)
}
