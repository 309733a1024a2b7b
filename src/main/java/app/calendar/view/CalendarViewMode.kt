/*
 * Two-value enum, where isMonth lets callers branch without comparing constants.
 */
package app.calendar.view

/** The Calendar tab's two views: the month grid and the month list. */
enum class CalendarViewMode {
    MONTH,
    LIST;

    fun isMonth(): Boolean = this == MONTH
}
