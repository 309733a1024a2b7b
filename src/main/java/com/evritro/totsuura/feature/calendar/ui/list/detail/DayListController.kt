/*
 * Turns one Resource snapshot of the day list into Epoxy models. A null snapshot adds nothing. A
 * first load shows a full-screen loading model, and a first failure shows an error item whose
 * action dismisses through the listener. Any other state adds models for each day through
 * DayViewFactory, and clicks in a day view go to the Listener's schedule or local-event callback.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.event.ScheduleEvent
import com.evritro.totsuura.model.common.Resource
import app.ui.ext.Dismissible
import app.ui.ext.addErrorItem
import calendar.daylist.DayListViewData
import dayview.DayViewFactory
import app.ui.models.LoadingFullModel

class DayListController(private val listener: Listener) :
    TypedEpoxyController<Resource<DayListViewData>?>() {

    /**
     * Extends Dismissible so the error item's action can close the screen.
     */
    interface Listener : Dismissible {
        fun onScheduleClick(event: ScheduleEvent)
        fun onLocalEventsClick(event: LocalEventsDetail)
    }

    override fun buildModels(data: Resource<DayListViewData>?) {
        when {
            data == null -> {
                // do nothing
            }

            // The branches are checked in order, so a resource flagged as both first-time loading
            // and first-time error shows only the loading model.
            data.isFirstTimeLoading -> add(LoadingFullModel().apply { setLoadingFull() })

            // Throws if the resource reports a first-time error but carries no exception.
            data.isFirstTimeError -> addErrorItem(requireNotNull(data.exception)) {
                listener.dismiss()
            }

            else -> data.value?.also {
                // This is reached for any state past the first load or first error, so later loads
                // or failures keep showing the days already loaded; a null value adds no models.
                for (v in it.days) {
                    DayViewFactory.add(
                        this@DayListController,
                        null,
                        v,
                        { event -> listener.onLocalEventsClick(event) },
                        { event -> listener.onScheduleClick(event) }
                    )
                }
            }
        }
    }
}
