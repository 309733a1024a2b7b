/*
 * Opens a date picker for a DatePickerRequest, turning java.time dates into the picker's
 * zero-based month and its epoch-millisecond bounds.
 */
package app.profile.setting

import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import app.datepicker.DatePickerListener
import app.datepicker.DatePickerRequest
import java.time.ZoneId

/**
 * Opens a date picker at the request's date (DatePicker months are zero-based); the picked date
 * goes to the request's callback through DatePickerListener.
 */
fun Fragment.startBirthdayEditing(request: DatePickerRequest) {
    val date = request.date
    val dialog = DatePickerDialog(
        requireContext(),
        DatePickerListener(request),
        date.year,
        date.monthValue - 1,
        date.dayOfMonth,
    )
    // Each bound is midnight of that date in the device's zone, in epoch milliseconds; an absent
    // bound leaves the picker's default.
    request.minDate?.let { dialog.datePicker.minDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
    request.maxDate?.let { dialog.datePicker.maxDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
    dialog.show()
}
