/*
 * Runs the week view model's addEventRequests as its only setup step.
 */
package app.calendar.ui2

import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel

fun CalendarWeekViewModel.setup() {
    addEventRequests()
}
