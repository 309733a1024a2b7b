package picker

import java.time.LocalDate

/** Asks the Calendar tab to show the month picker; [onDismiss] gets the chosen month's date. */
data class MonthPickerRequest(
    val minYear: Int,
    val maxYear: Int,
    val currentYearMonth: LocalDate,
    val onDismiss: (LocalDate) -> Unit,
)
