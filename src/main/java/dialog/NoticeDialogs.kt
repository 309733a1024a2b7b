/*
 * Two platform alert dialogs, each with a title, a message and two buttons that report the user's
 * choice to the caller's lambdas. The buttons close the dialog on their own, so the callbacks only
 * act on the choice. Their results are ignored, which is why they may return anything. Closing by
 * Back or an outside touch runs neither callback.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notice.ImportantNotice

/**
 * The important notice: its title and message; "detail" and "don't show again" each close it.
 */
fun showImportantNoticeDialog(
    activity: Activity,
    notice: ImportantNotice,
    onDetail: () -> Any?,
    onDontShow: () -> Any?,
) {
    // The dialog is shown at once and not returned, so callers can't dismiss it later.
    AlertDialog.Builder(activity)
        .setTitle(notice.title)
        .setMessage(notice.message)
        .setPositiveButton(R.string.important_notice_detail) { _, _ -> onDetail() }
        .setNegativeButton(R.string.important_notice_dont_show) { _, _ -> onDontShow() }
        .show()
}

/**
 * The free-trial popup: the positive button goes to the subscription, the negative one closes it.
 */
fun showNoticePopupDialog(
    activity: Activity,
    onPositive: () -> Any?,
    onNegative: () -> Any?,
) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.notice_popup_title)
        .setMessage(R.string.notice_popup_message)
        .setPositiveButton(R.string.notice_popup_positive) { _, _ -> onPositive() }
        .setNegativeButton(R.string.notice_popup_negative) { _, _ -> onNegative() }
        .show()
}
