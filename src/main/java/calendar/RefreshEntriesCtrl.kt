package calendar

/**
 * The main screen's name for the calendar setup (calendar.source.Dismissible, built by
 * CalendarSetupUseCaseImpl): one interface, so Koin's Dismissible binding serves both names.
 */
typealias RefreshEntriesCtrl = calendar.source.Dismissible
