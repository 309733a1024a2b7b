package ui

import app.calendar.view.CalendarViewMode
import id.CalendarFragment
import picker.MonthPickerDialogs
import picker.MonthPickerRequest

/**
 * The Calendar tab's cases of the merged listeners: ClickHandler's case 6 and ErrorHandler's
 * case 5 call these, and CalendarFragment calls them directly while those classes wait parked for
 * their other branches' fragments.
 */
fun selectCalendarTab(target: Any?, p1: Any?): Any? {
    val memo = p1 as CalendarViewMode
    val interceptor = target as CalendarFragment
    var result: CalendarFragment.TabEntry<*>? = null
    // The first tab whose category equals the memo wins. If no tab matches, nothing is
    // selected.
    for (tab in interceptor.tabs) {
        if (tab.tab == memo) {
            result = tab
            break
        }
    }
    result?.adapter?.show()
    return Unit
}

fun showCalendarMonthPicker(target: Any?, p1: Any?): Any? {
    val message = p1 as MonthPickerRequest
    val fragment = target as CalendarFragment
    MonthPickerDialogs.create(fragment.requireActivity(), message).show()
    return Unit
}
