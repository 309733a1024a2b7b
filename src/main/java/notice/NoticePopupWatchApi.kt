/*
 * A suspending one-shot check, so it must be called from a coroutine.
 */
package notice

/** Whether the free-trial popup is due. */
interface NoticePopupWatchApi {
    suspend fun shouldShow(): Boolean
}
