/*
 * Holds one month template together with the view data for its days.
 */
package calendar.daylist

import com.evritro.totsuura.model.calendar.template.MonthTemplate
import app.calendar.view.DayViewData

data class DayListViewData(
    val month: MonthTemplate,
    val days: List<DayViewData>
) {
    /**
     * Example: item counts 2 and 3 give 4; no items gives 0, not -1.
     */
    val lastIndex =
        maxOf(0, days.sumOf { it.itemCount }.minus(1))
}
