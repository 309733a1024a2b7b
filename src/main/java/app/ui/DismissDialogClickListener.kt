/*
 * Dismisses the dialog on a click and disables the stored view for 500 ms, after which a runnable
 * posted to the view's handler enables it again.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import com.google.android.material.button.MaterialButton

class DismissDialogClickListener(
    val v: View,
    val dialog: AlertDialog,
) : View.OnClickListener {
    /**
     * Acts on the stored view, not the v parameter; if the view has no handler, as when it is not
     * attached, nothing is posted and it stays disabled.
     */
    override fun onClick(v: View) {
        this.v.isEnabled = false
        this.v.handler?.postDelayed(DialogButtonEnableRunnable(this.v), 500)
        // The clicked view must be a MaterialButton.
        this.v as MaterialButton
        dialog.dismiss()
    }

    private class DialogButtonEnableRunnable(
        private val v: View,
    ) : Runnable {
        override fun run() {
            v.isEnabled = true
        }
    }
}
