package app.datepicker

import java.time.LocalDate

/**
 * A request to pick a date: optional bounds, the date the picker opens at, and the callback that
 * receives the picked date.
 */
class DatePickerRequest(
    @JvmField val minDate: LocalDate?,
    @JvmField val maxDate: LocalDate?,
    @JvmField val date: LocalDate,
    @JvmField val onDateSelected: (LocalDate) -> Unit,
)
