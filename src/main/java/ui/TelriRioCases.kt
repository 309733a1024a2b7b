/*
 * Builds the delete-calendar bottom sheet by hand. It inflates the layout, looks up the cancel and
 * delete buttons the way generated view binding does, wires them, and then shows the dialog. The
 * delete button receives the view model's deleteCalendar as a callback together with the dialog,
 * while the cancel button receives only the dialog.
 */
package ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.setting.ui.calendar.setting.SettingTelriRioFragment
import com.google.android.material.button.MaterialButton
import telririo.CalendarBottomSheetDialog
import telririo.CalendarDialogClickListener
import telririo.CalendarDialogDismissClickListener

/**
 * The calendar setting's case of the merged ClickHandler (case 11, the delete sheet), which the
 * calendar setting calls while ClickHandler waits parked for its other branches' fragments.
 */
fun showDeleteCalendarSheet(target: Any?, p1: Any?): Any? {
    // After this cast, target is smart-cast to SettingTelriRioFragment, which lets the callback
    // below read target.viewModel.
    val fragment: Fragment = target as SettingTelriRioFragment
    val context: Context = fragment.requireContext()
    // The delete button runs the fragment's delete (FragmentAction's case 3) through this
    // callback.
    val callback = { target.viewModel.deleteCalendar() }
    val dialog = CalendarBottomSheetDialog(context, R.style.TransparentBottomSheetDialogTheme)
    // Inflated with no parent, so the root's layout_ attributes are not applied; setContentView
    // later takes the root as the sheet's content.
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_calendar, null, false)
    // id tracks which lookup failed, so the exception names the missing view: cancel
    // first, then delete.
    var id = R.id.cancel
    val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancel)
    if (cancelButton != null) {
        id = R.id.delete
        val deleteButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.delete)
        if (deleteButton != null) {
            // Any root that is not a LinearLayout throws ClassCastException here.
            val layout = view as LinearLayout
            deleteButton.setOnClickListener(CalendarDialogClickListener(deleteButton, callback, dialog))
            cancelButton.setOnClickListener(CalendarDialogDismissClickListener(cancelButton, dialog))
            // The content is set before show(), so the sheet opens with both buttons wired.
            dialog.setContentView(layout)
            dialog.show()
            // Returns early. Reaching the throw below means one of the two buttons is
            // absent from the inflated layout.
            return Unit
        }
    }
    // getResourceName gives the missing id's full resource name, which is cancel's when the first
    // lookup failed and delete's otherwise.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
