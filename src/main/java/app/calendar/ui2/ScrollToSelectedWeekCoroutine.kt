/*
 * Passes only the template's focused day to the view model's date event remover; nothing else in
 * the template is read.
 */
package app.calendar.ui2

import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail

suspend fun CalendarWeekViewModel.scrollToSelectedWeek(template: MonthTemplateDetail) {
    dateEventRemover.remove(template.focusedDay)
}
