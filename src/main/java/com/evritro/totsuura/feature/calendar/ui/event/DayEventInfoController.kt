/*
 * Builds an Epoxy list of one day's event details from a LocalEventsDetail, in a fixed order: a
 * top row first, then an optional six-label row, an optional season row, one row for each lucky
 * event, and an optional moon row last.
 */
package com.evritro.totsuura.feature.calendar.ui.event

import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import app.calendar.epoxy.DayEventInfoLuckyEventModel
import app.calendar.epoxy.DayEventInfoMoonEventModel
import app.calendar.epoxy.DayEventInfoSeasonEventModel
import app.calendar.epoxy.DayEventInfoSixLabelEventModel
import app.calendar.epoxy.DayEventInfoTopModel

class DayEventInfoController : TypedEpoxyController<LocalEventsDetail>() {

    companion object {
        const val TOP_ID = "top"
    }

    /**
     * A null detail adds no models, so the list stays empty until data is set.
     */
    override fun buildModels(data: LocalEventsDetail?) {
        if(data == null) {
            return
        }

        // The top row is always added first whenever data exists.
        val topModel = DayEventInfoTopModel()
        topModel.setTop()
        add(topModel)

        // Each optional event adds a row only when it is non-null; the model gets both the event's
        // value and the event itself.
        data.sixLabelEvent?.let {
            val model = DayEventInfoSixLabelEventModel()
            model.setValue(it.value)
            model.setEvent(it)
            add(model)
        }

        data.seasonEvent?.let {
            val model = DayEventInfoSeasonEventModel()
            model.setValue(it.value)
            model.setEvent(it)
            add(model)
        }

        // One row for each lucky event: two events add two rows, and an empty list adds none.
        data.luckyEvents.forEach {
            val model = DayEventInfoLuckyEventModel()
            model.setValue(it.value)
            model.setEvent(it)
            add(model)
        }

        data.moonEvent?.let {
            val model = DayEventInfoMoonEventModel()
            model.setValue(it.value)
            model.setEvent(it)
            add(model)
        }
    }
}
