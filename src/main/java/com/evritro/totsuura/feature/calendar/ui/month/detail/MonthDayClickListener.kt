/*
 * Passes a tapped day's date to the month fragment's view model as the new selection.
 */
package com.evritro.totsuura.feature.calendar.ui.month.detail

import java.time.LocalDate

class MonthDayClickListener(
    val fragment: MonthFragment
) : MonthController.OnDayClickListener {
    override fun onDayClick(date: LocalDate) {
        fragment.viewModel.handleSelectDay(date)
    }
}
