/*
 * Routes the two purchase buttons on an appeal page to a subscription purchase. Each click first
 * checks the profile, then finds the clicked counsellor's appeal in the activity's view model,
 * then starts a purchase with both of that appeal's products: the primary click puts the lucky
 * product first, and the secondary click puts the affinity product first.
 */
package com.evritro.totsuura.feature.subscription.ui.appeal

import app.purchase.beginPurchase
import com.evritro.totsuura.model.fortune.Counsellor

internal class ActivityListener(private val activity: SubscriptionAppealActivity) : SubscriptionAppealController.Listener {

    override fun onPrimaryClick(counsellor: Counsellor) {
        val viewModel = activity.viewModel
        if (!viewModel.checkProfile(false)) return
        // If appeals are not loaded yet or none matches the counsellor, the click does nothing.
        val appeal = viewModel.appeals.value?.firstOrNull { it.counsellor == counsellor } ?: return
        val purchaseSubsViewModel = viewModel.purchaseSubsViewModel ?: return
        purchaseSubsViewModel.beginPurchase(appeal.luckySubs.productId, appeal.affinitySubs.productId)
    }

    override fun onSecondaryClick(counsellor: Counsellor) {
        val viewModel = activity.viewModel
        if (!viewModel.checkProfile(true)) return
        val appeal = viewModel.appeals.value?.firstOrNull { it.counsellor == counsellor } ?: return
        val purchaseSubsViewModel = viewModel.purchaseSubsViewModel ?: return
        purchaseSubsViewModel.beginPurchase(appeal.affinitySubs.productId, appeal.luckySubs.productId)
    }
}
