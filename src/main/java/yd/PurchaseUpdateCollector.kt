/*
 * Turns each billing PurchaseState into purchased and verified flags on the product's Purchase
 * receipt, then publishes the result to the view model's purchaseState. Every update copies from
 * the detail given at construction, not from the last published value, so each state fully
 * replaces the flags set by the one before. NONE clears both flags, VERIFYING sets only purchased,
 * and PURCHASED sets both. Only PURCHASED also passes the updated detail to the navigation
 * callback.
 */
package yd

import app.billing2.PurchaseState
import app.fortune.navigation.FortuneNavigationViewModel
import com.evritro.totsuura.model.fortune.FortuneProductDetail

internal class PurchaseUpdateCollector(
    private val detail: FortuneProductDetail,
    private val viewModel: PurchaseViewModel,
    private val callback: FortuneNavigationViewModel
) {
    // Mirrors the billing state into the shown product; a verified purchase is handed on to the callback.
    suspend fun emit(it: PurchaseState) {
        // Receipts of any other kind are left untouched, so their products ignore billing states
        // entirely.
        when (val receipt = detail.receipt) {
            is FortuneProductDetail.Receipt.Purchase -> {
                when (it) {
                    PurchaseState.NONE -> {
                        val purchase = receipt.copy(
                            purchased = false,
                            verified = false,
                        )

                        viewModel.purchaseState.value = detail.copy(receipt = purchase)
                    }
                    PurchaseState.VERIFYING -> {
                        val purchase = receipt.copy(
                            purchased = true,
                            verified = false,
                        )

                        viewModel.purchaseState.value = detail.copy(receipt = purchase)
                    }
                    PurchaseState.PURCHASED -> {
                        val purchase = receipt.copy(
                            purchased = true,
                            verified = true,
                        )
                        val copy = detail.copy(receipt = purchase)

                        viewModel.purchaseState.value = copy

                        // The verified detail is published before navigation, so the new screen
                        // receives the same copy that the view model now holds.
                        callback.navigateToProduct(copy)
                    }
                }
            }
            else -> {}
        }
    }
}
