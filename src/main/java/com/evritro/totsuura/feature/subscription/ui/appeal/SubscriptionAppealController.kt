/*
 * Builds one Epoxy model per appeal entry and turns each model's two button clicks into Listener
 * calls carrying that entry's counsellor. It keeps the list from the last build so tab code can
 * map a page position to its counsellor.
 */
package com.evritro.totsuura.feature.subscription.ui.appeal

import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.model.fortune.Counsellor
import app.subscription.appeal.SubscriptionAppealViewData
import item.SubscriptionAppealModel

class SubscriptionAppealController(
    private val listener: Listener
): TypedEpoxyController<List<SubscriptionAppealViewData>>() {

    interface Listener {
        fun onPrimaryClick(counsellor: Counsellor)
        fun onSecondaryClick(counsellor: Counsellor)
    }

    var data: List<SubscriptionAppealViewData> = emptyList()

    /**
     * Returns null for a position outside the last built list.
     */
    fun getCounsellor(position: Int) = data.getOrNull(position)?.counsellor

    override fun buildModels(data: List<SubscriptionAppealViewData>?) {
        this.data = data ?: emptyList()
        this.data.forEach { viewData ->
            add(SubscriptionAppealModel().apply {
                // Using the counsellor's ordinal as the id keeps each counsellor's page id stable
                // across rebuilds.
                id(viewData.counsellor.ordinal)
                data(viewData)
                onPrimaryClick { model, _, _, _ ->
                    listener.onPrimaryClick(model.data().counsellor)
                }
                onSecondaryClick { model, _, _, _ ->
                    listener.onSecondaryClick(model.data().counsellor)
                }
            })
        }
    }
}
