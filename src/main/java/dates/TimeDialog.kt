/*
 * Builds an AlertDialog around a data-bound layout without showing it. The binding's time variable
 * holds the pending choice until the setting button commits it.
 */
package dates

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.NotificationSettingsBinding
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notification.NotificationTime

/**
 * The notification time dialog (dialog_notification_date): its five choices with [time] checked;
 * "setting" hands the checked time to [onSet] and closes, "cancel" only closes.
 */
fun createTimeDialog(fragment: Fragment, time: NotificationTime, onSet: (NotificationTime) -> Unit): AlertDialog {
    // Inflated with no parent and without attaching, since setView hands the view to the dialog.
    val binding = DataBindingUtil.inflate<NotificationSettingsBinding>(
        LayoutInflater.from(fragment.requireContext()), R.layout.dialog_notification_date, null, false
    )
    binding.setTime(time)
    val dialog = AlertDialog.Builder(fragment.requireContext()).setView(binding.root).create()
    with(binding) {
        // Tapping a choice only updates the binding's time; nothing reaches onSet until the
        // setting button is pressed.
        listOf(todayAm9Check, yesterdayFm6Check, yesterdayAm9Check, twoDaysAgoFm6Check, twoDaysAgoAm9Check)
            .forEach { check -> check.setClickListener { setTime(check.time) } }
        settingButton.setOnClickListener {
            // Reads binding.time at click time, so it holds the last tapped choice, or the initial
            // time if none was tapped.
            onSet(binding.time)
            dialog.dismiss()
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
    }
    // Returned unshown, so the caller must call show().
    return dialog
}
