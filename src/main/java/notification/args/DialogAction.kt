/*
 * Pairs two optional dialog payloads, and the flag below is derived from them.
 */
package notification.args

import com.evritro.totsuura.model.notification.NotificationTime
import dialog.TextDialogViewData

/**
 * A dialog the custom notification screen opens: the time choices on [calendar] (the time row), or
 * the message dialog [title] (the delete confirmation); [toggle] is true when there is one to open.
 */
data class DialogAction(val calendar: NotificationTime?, val title: TextDialogViewData?) {
    /**
     * Recomputed on each read, so a copy() never carries a stale flag; when both payloads are null
     * it is false.
     */
    val toggle: Boolean get() = calendar != null || title != null
}
