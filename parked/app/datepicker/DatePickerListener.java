package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import intrinsics.KotlinIntrinsics;

import j$.time.LocalDate;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerState data;

    public DatePickerListener(DatePickerState datePickerState) {
        this.data = datePickerState;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DatePickerState datePickerState = this.data;
        KotlinIntrinsics.checkNotNullParameter("$data", datePickerState);
        // DatePicker months are zero-based, while LocalDate expects 1 to 12, so month 0 becomes
        // January. An impossible date makes LocalDate.of throw.
        LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
        KotlinIntrinsics.checkNotNullExpressionValue("of(...)", date);
        datePickerState.onDateSelected.invoke(date);
    }
}
