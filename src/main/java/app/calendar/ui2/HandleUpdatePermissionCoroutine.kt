/*
 * Responds to a permission update by activating the view model's activatable.
 */
package app.calendar.ui2

import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel

suspend fun CalendarWeekViewModel.handleUpdatePermission() {
    activatable.activate()
}
