/*
 * Builds the month picker dialog but does not show it; the caller calls show(). The dialog is a
 * year wheel and a month wheel, and only the OK button reports a result, through
 * request.onDismiss. Cancel closes the dialog without calling anything.
 */
package picker

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/** The month picker the Calendar toolbar opens: a year and a month wheel within the request's range. */
object MonthPickerDialogs {
    fun create(activity: Activity, request: MonthPickerRequest): Dialog {
        val year = NumberPicker(activity).apply {
            minValue = request.minYear
            maxValue = request.maxYear
            // Clamped because the wheel's value must lie within its range; for example 2030 with a
            // range of 2000 to 2025 opens at 2025.
            value = request.currentYearMonth.year.coerceIn(request.minYear, request.maxYear)
        }
        val month = NumberPicker(activity).apply {
            minValue = 1
            maxValue = 12
            // monthValue is always between 1 and 12, so no clamp is needed here.
            value = request.currentYearMonth.monthValue
        }
        // LinearLayout defaults to horizontal orientation, so the year wheel sits to the left of
        // the month wheel.
        val wheels = LinearLayout(activity).apply {
            addView(year)
            addView(month)
        }
        // OK builds the result from currentYearMonth, setting day 1 first so that changing the
        // month never has to clamp the day. For example, 2024-01-31 with the wheels at 2023 and 2
        // gives 2023-02-01.
        return AlertDialog.Builder(activity)
            .setView(wheels)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                request.onDismiss(request.currentYearMonth.withDayOfMonth(1).withYear(year.value).withMonth(month.value))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
