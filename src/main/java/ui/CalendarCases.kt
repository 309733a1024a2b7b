/*
 * Each function takes the listener's target and argument as Any?, casts them to the types it needs
 * and returns Unit, which fits the merged listeners' untyped signature. An argument of the wrong
 * type throws ClassCastException at its cast, before anything is shown.
 */
package ui

import androidx.constraintlayout.motion.widget.MotionLayout
import app.calendar.ui2.MotionTouchListener
import app.calendar.ui2.MotionTransitionListener
import app.calendar.ui2.WeekViewClickListener
import app.calendar.view.CalendarViewMode
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel
import kotlin.jvm.internal.Ref
import id.CalendarFragment
import picker.MonthPickerDialogs
import picker.MonthPickerRequest
import com.evritro.totsuura.model.profile.ProfileType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The Calendar tab's cases of the merged listeners: ClickHandler's case 6, ErrorHandler's
 * case 5 and MonthDetailCallback's case 2 call these, and CalendarFragment calls them directly
 * while those classes wait parked for their other branches' fragments.
 */
fun selectCalendarTab(target: Any?, p1: Any?): Any? {
    // Both casts run before the search, so a wrong argument fails before any tab is touched.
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
    // Either the match or its adapter may be null; then nothing is shown, but Unit is still
    // returned.
    result?.adapter?.show()
    return Unit
}

fun showCalendarMonthPicker(target: Any?, p1: Any?): Any? {
    val message = p1 as MonthPickerRequest
    val fragment = target as CalendarFragment
    // create only builds the dialog and show() displays it; requireActivity throws if the fragment
    // is not attached.
    MonthPickerDialogs.create(fragment.requireActivity(), message).show()
    return Unit
}

fun showCalendarProfileSetting(target: Any?, p1: Any?): Any? {
    // The created fragment is cast to BottomSheetDialogFragment and shown in the child fragment
    // manager, so it is tied to this fragment rather than the activity.
    val type = p1 as ProfileType
    val fragment = target as CalendarFragment
    (fragment.profileSettingDialogLauncher.createFragment(type) as BottomSheetDialogFragment)
        .show(fragment.childFragmentManager, "CalendarFragment")
    return Unit
}

/**
 * TaskRunnable's case 0 (the week panel; its other cases are Firebase internals): the panel moves
 * to its start state, and reaching its end state (a swipe down) closes it, through the click that
 * the touch listener would otherwise give.
 */
fun runWeekPanelCase(first: Any?, second: Any?) {
    val motionLayout = first as MotionLayout
    // Sent back to the start state before the new listeners are installed.
    motionLayout.transitionToStart()
    // Throws ClassCastException if second is not a CalendarWeekViewModel.
    val clickListener = WeekViewClickListener(second as CalendarWeekViewModel)
    // One shared flag is passed to both listeners so touch handling can suppress the
    // click fired on reaching the end state.
    val gate = Ref.BooleanRef()
    motionLayout.setTransitionListener(MotionTransitionListener(gate, clickListener))
    motionLayout.setOnTouchListener(MotionTouchListener(gate, clickListener))
}
