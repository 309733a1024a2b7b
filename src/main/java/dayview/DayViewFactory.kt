/*
 * Turns one day's data into Epoxy models appended to a controller in a fixed order: the day row
 * first, then fortunes, holidays and schedules. Each row's id is built from its kind, the date and
 * its index. The last row of the whole group gets the isLast flag.
 */
package dayview

import app.calendar.epoxy.DayListCellFortuneModel
import app.calendar.epoxy.DayListCellHolidayModel
import app.calendar.epoxy.DayListCellModel
import app.calendar.epoxy.DayListCellScheduleModel
import app.calendar.view.DayViewData
import com.airbnb.epoxy.EpoxyController
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.event.ScheduleEvent
import java.time.LocalDate

/**
 * Adds one day's rows to a controller: the day row, then its fortunes, holidays and schedules; as
 * many rows as [DayViewData.itemCount].
 */
object DayViewFactory {
    /**
     * Epoxy requires model ids to be unique within a controller, so each date may be added only
     * once per build; the date and index in each id keep the rows distinct.
     */
    fun add(
        controller: EpoxyController,
        selectedDate: LocalDate?,
        data: DayViewData,
        onLocalEventsClick: (LocalEventsDetail) -> Unit,
        onScheduleClick: (ScheduleEvent) -> Unit,
    ) {
        val date = data.template.date
        val holidays = data.scheduleEvents.holidays
        val schedules = data.scheduleEvents.schedules
        // The top-row flag is set only when the date equals selectedDate, so a null selectedDate
        // flags no day. The click listener reads model.data at click time and does nothing if the
        // data or its localEvents is null.
        DayListCellModel()
            .setData(data)
            .setTopRow(date == selectedDate)
            .setClickListener { model, _, _, _ -> model.data?.localEvents?.let(onLocalEventsClick) }
            .id("day", date.toString())
            .addTo(controller)
        // A fortune is last only when no holidays or schedules follow. Example: 2 fortunes, no
        // holidays and 1 schedule give isLast false, false, then true on the schedule.
        data.fortunes.forEachIndexed { index, fortune ->
            DayListCellFortuneModel()
                .setData(fortune)
                .setIsLast(holidays.isEmpty() && schedules.isEmpty() && index == data.fortunes.lastIndex)
                .id("fortune", "$date-$index")
                .addTo(controller)
        }
        // A holiday is last only when no schedules follow it.
        holidays.forEachIndexed { index, holiday ->
            DayListCellHolidayModel()
                .setData(holiday)
                .setIsLast(schedules.isEmpty() && index == holidays.lastIndex)
                .id("holiday", "$date-$index")
                .addTo(controller)
        }
        // When schedules exist, the final one is always last; a day with no fortunes, holidays or
        // schedules has no row flagged.
        schedules.forEachIndexed { index, schedule ->
            DayListCellScheduleModel()
                .setData(schedule)
                .setIsLast(index == schedules.lastIndex)
                .setListener { model, _, _, _ -> model.data?.let(onScheduleClick) }
                .id("schedule", "$date-$index")
                .addTo(controller)
        }
    }
}
