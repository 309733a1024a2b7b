/*
 * Bundles a month template, its day cells and an optional selected date for rendering.
 */
package app.ui.listeners

import app.calendar.view.DayViewData
import app.util.booleanValue
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import java.time.LocalDate

data class MonthViewData(
    val template: MonthTemplate,
    val days: List<DayViewData>,
    val selectedDay: LocalDate?,
) {
    /**
     * Fixed at construction; with a null selectedDay, isIn is never called.
     */
    val hasSelectedDay: Boolean =
        selectedDay?.let { template.isIn(it) }.booleanValue()
}
