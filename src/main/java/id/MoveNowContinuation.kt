/*
 * The date is stored first, so that receivers of the navigation signal read the new date.
 */
package id

import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import java.time.LocalDate

/**
 * 今日の日付へ移動する
 */
suspend fun moveNow(model: CalendarViewModel) {
    val selectedDate = LocalDate.now()
    model.monthEventStore.saveDate(selectedDate)
    model.navigationEvents.send(Unit)
}
