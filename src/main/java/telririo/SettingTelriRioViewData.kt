/*
 * Splits a flat calendar list into the app's default calendar, the writable calendars and the
 * read-only, non-default calendars for the settings screen.
 */
package telririo

import com.evritro.totsuura.model.calendar.ScheduleCalendar

data class SettingTelriRioViewData(
    val defaultCalendar: ScheduleCalendar?,
    val calendars: List<ScheduleCalendar>,
    val holidayCalendars: List<ScheduleCalendar>,
) {
    object TelriRioViewDataFactory {
        fun create(calendars: List<ScheduleCalendar>): SettingTelriRioViewData {
            // Example: for A (default), B (writable), C (read-only) and D (read-only, default),
            // the default is A, calendars is [B] and holidayCalendars is [C]; D lands in no group.
            // An empty list gives a null default and two empty lists.
            val defaultCalendar = calendars.firstOrNull(ScheduleCalendar::isAppDefault)
            val deviceCalendars = calendars.filterNot { it.readOnly || it.isAppDefault }
            val holidayCalendars = calendars.filter { it.readOnly && !it.isAppDefault }
            return SettingTelriRioViewData(
                defaultCalendar = defaultCalendar,
                calendars = deviceCalendars,
                holidayCalendars = holidayCalendars,
            )
        }
    }
}
