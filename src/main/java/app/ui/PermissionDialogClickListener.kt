/*
 * Handles the permission dialog's confirming button. It disables the button for 500 ms, dismisses
 * the dialog and then runs one of two callbacks, chosen by the PermissionChecker held in
 * DialogFactory.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton

class PermissionDialogClickListener(
    val v: View,
    val dialog: AlertDialog,
    val activity: FragmentActivity,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.v.isEnabled = false
        // Without a handler no re-enable is posted, leaving the button disabled.
        this.v.handler?.postDelayed(PermissionButtonEnableRunnable(this.v), 500)
        // The clicked view must be a MaterialButton.
        this.v as MaterialButton
        dialog.dismiss()
        // The dialog is dismissed before the check, so either callback runs with it closed;
        // hasPermissionRationale true runs onConfirm, false runs onCancel.
        if (DialogFactory.permissionStoreLazy.value.hasPermissionRationale(activity)) {
            onConfirm()
        } else {
            onCancel()
        }
    }

    private class PermissionButtonEnableRunnable(
        private val v: View,
    ) : Runnable {
        override fun run() {
            v.isEnabled = true
        }
    }
}
