/*
 * Turns a month's view data into Epoxy models for a seven-column grid: a header row of weekday
 * names, then one cell per day of the month template. buildModels runs on each setData call from
 * the fragment. Cell clicks that carry a date go to the OnDayClickListener.
 */
package com.evritro.totsuura.feature.calendar.ui.month.detail

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.model.calendar.template.DayTemplate
import com.evritro.totsuura.model.common.Resource
import app.calendar.epoxy.MonthDayCellModel
import app.calendar.epoxy.MonthHeaderModel
import java.time.LocalDate
import app.ui.listeners.MonthViewData

class MonthController(
    private val context: Context,
    private val listener: OnDayClickListener
) : TypedEpoxyController<Resource<MonthViewData>>(
) {
    interface OnDayClickListener {
        fun onDayClick(date: LocalDate)
    }

    init {
        spanCount = SPAN_COUNT
    }

    override fun buildModels(data: Resource<MonthViewData>?) {
        // Nothing is built while the resource holds no value.
        data?.value?.run base@{
            val dayOfWeekList = DayTemplate.getWeeks(template.isWeekStartMonday)
            dayOfWeekList.forEach {
                add(MonthHeaderModel().apply {
                    id(it.title.getString(context))
                    setWeek(it)
                })
            }
            template.allDays.forEachIndexed { index, dayTemplate ->
                val day = days.getOrNull(index)
                add(MonthDayCellModel().apply {
                    // Day cells are keyed by position, and headers by their localized title.
                    id(index)
                    setMonthTemplate(template)
                    setData(day)
                    setIsSelected(day?.template?.date == selectedDay)
                    setIsInSelected(hasSelectedDay)
                    setSelectedDay(selectedDay)
                    setListener { model, _, _, _ ->
                        model.data?.template?.date?.let {
                            this@MonthController.listener.onDayClick(it)
                        }
                    }
                })
            }
        }
    }

    companion object {
        private const val SPAN_COUNT = 7
    }
}
