/*
 * Starts a subscription purchase for one product from the view model's coroutine scope. It loads
 * the product details and logs each offer's prices. It then looks up an active purchase for the
 * product and, when a purchase id is given, a past purchase under that id. With no active purchase
 * it resets the purchase state and sends billing flow parameters on purchaseEvents for a collector
 * to launch. Otherwise it hands the active purchase to verifyPurchase.
 */
package app.purchase

import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingFlowParams

import app.common.Logger

import app.billing2.PurchaseState

import kotlinx.coroutines.launch

fun PurchaseSubsViewModel.beginPurchase(productId: String, purchaseId: String?) {
        viewModelScope.launch {
            // If the product details can't be loaded, the coroutine ends quietly with no error
            // set.
            val skuDetails = getProductDetails(productId) ?: return@launch
            Logger.d(skuDetails)
            skuDetails.subscriptionOfferDetails?.let { offerDetailsList ->
                offerDetailsList.forEach {
                    Logger.d(it)
                    it.pricingPhases.pricingPhaseList.forEach { phase ->
                        Logger.d(phase.formattedPrice)
                    }
                }
            }

            // まず現在のアクティブなサブスク商品を探す
            val oldSkuPurchase = queryPurchase(productId)

            // 次に過去にサブスクした商品を探す
            val resubscribeSkuPurchase = purchaseId?.let { queryPurchase(it) }
            Logger.d(oldSkuPurchase)
            Logger.d(resubscribeSkuPurchase)

            // The active purchase decides the branch: only without one is a billing flow sent.
            if (oldSkuPurchase == null) {
                // まだアクティブな商品を持っていないとき、購入確認ダイアログを開く
                purchaseState.value = PurchaseState.NONE
                // Only the first offer is used; with no offers an error is published and nothing
                // is sent.
                val offerDetails = skuDetails.subscriptionOfferDetails?.firstOrNull()
                if (offerDetails == null) {
                    error.value = Throwable("subscriptionOfferDetails is null")
                    return@launch
                }
                val purchaseParam = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails)
                    .setOfferToken(offerDetails.offerToken)
                    .build()
                purchaseEvents.send(
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(purchaseParam))
                        .apply {
                            // A found past purchase supplies its token as the old purchase token,
                            // so billing treats this buy as an update from that purchase.
                            if (resubscribeSkuPurchase != null) {
                                setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(resubscribeSkuPurchase.purchaseToken)
                                        .build()
                                )
                            }
                        }
                        .build(),
                )
                return@launch
            }
            // Reached only when the product is already actively purchased.
            verifyPurchase(oldSkuPurchase)
        }
    }
