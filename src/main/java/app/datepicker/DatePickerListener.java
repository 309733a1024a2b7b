/*
 * Passes the date picked in an Android DatePickerDialog to the request's onDateSelected callback
 * as a LocalDate.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerRequest data;

    public DatePickerListener(DatePickerRequest datePickerState) {
        this.data = datePickerState;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DatePickerRequest datePickerState = this.data;
        Intrinsics.checkNotNullParameter(datePickerState, "$data");
        // The dialog's month is zero-based while LocalDate takes 1 to 12, so a 4 from the dialog
        // becomes May.
        LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(date, "of(...)");
        datePickerState.onDateSelected.invoke(date);
    }
}
