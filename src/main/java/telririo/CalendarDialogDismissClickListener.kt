/*
 * Click listener for a dialog button that only dismisses the calendar sheet, with the same 500 ms
 * tap lock as the callback listener.
 */
package telririo

import android.view.View
import com.google.android.material.button.MaterialButton

class CalendarDialogDismissClickListener(
    private val view: MaterialButton,
    private val dialog: CalendarBottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore further taps for a short while
        view.isEnabled = false
        // Disables the held button rather than v, and the posted task turns it back on after 500
        // ms.
        view.handler?.postDelayed({ view.isEnabled = true }, 500L)
        view.let {
            dialog.dismiss()
        }
    }
}
