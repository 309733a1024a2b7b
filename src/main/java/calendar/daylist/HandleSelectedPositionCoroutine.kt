/*
 * Saves the given date through the view model's calendar repository, suspending until saveDate
 * returns.
 */
package calendar.daylist

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel
import java.time.LocalDate

suspend fun handleSelectedPosition(viewModel: DayListViewModel, date: LocalDate) {
    viewModel.calendarRepo.saveDate(date)
}
