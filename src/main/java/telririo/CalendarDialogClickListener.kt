/*
 * Click listener for a dialog button that runs the caller's callback and then dismisses the
 * calendar sheet.
 */
package telririo

import android.view.View
import com.google.android.material.button.MaterialButton

class CalendarDialogClickListener(
    private val view: MaterialButton,
    private val dismissCallback: () -> Unit,
    private val dialog: CalendarBottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore further taps for a short while
        view.isEnabled = false
        // The held button, not the clicked view v, is disabled, and a task posted to its handler
        // re-enables it 500 ms later.
        view.handler?.postDelayed({ view.isEnabled = true }, 500L)
        view.let {
            // The callback runs before dismiss is called, so the dialog is still open while it
            // runs.
            dismissCallback()
            dialog.dismiss()
        }
    }
}
