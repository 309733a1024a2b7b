package calendar

/**
 * The main screen's name for the calendar refresh (calendar.source.Activatable, built by
 * ScheduleCalendarsRefresher): one interface, so Koin's Activatable binding serves both names.
 */
typealias ProfileChangeTrigger = calendar.source.Activatable
