/*
 * Builds the day list for one month: for each day in the month template, it looks up that date's
 * local events, schedule events and fortune entries and wraps them into one day's view data, using
 * empty values where a map has no entry. As a function of three maps, it can be passed wherever
 * such a merge function is expected.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import calendar.daylist.DayListViewData
import app.calendar.view.DayViewData
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune as FortuneViewData
import java.time.LocalDate

class DayItemsBuilder(private val template: MonthTemplate?) :
    (Map<LocalDate, LocalEventsDetail>, Map<LocalDate, ScheduleEvents>, Map<LocalDate, List<FortuneViewData>>) -> DayListViewData {
    override fun invoke(
        local: Map<LocalDate, LocalEventsDetail>,
        schedule: Map<LocalDate, ScheduleEvents>,
        fortune: Map<LocalDate, List<FortuneViewData>>,
    ): DayListViewData {
        // The template must be set by the time this runs, since a null template throws here.
        val viewData = template!!.days.map { day ->
            DayViewData(
                day,
                local[day.date] ?: LocalEventsDetail.EMPTY,
                schedule[day.date] ?: ScheduleEvents.EMPTY,
                fortune[day.date] ?: emptyList(),
            )
        }
        return DayListViewData(template, viewData)
    }
}
