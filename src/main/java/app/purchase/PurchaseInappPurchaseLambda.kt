/*
 * Starts or resumes an in-app purchase for one product: it fetches the product details, looks up
 * an existing purchase for the same id, and then either emits billing flow parameters through the
 * view model's event channel or passes the existing purchase to verification.
 */
package app.purchase

import app.billing2.PurchaseState
import app.common.Logger
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope

class PurchaseInappPurchaseLambda(private val viewModel: PurchaseInappViewModel, private val productId:String) :
    suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // Without product details nothing can be bought, so the call ends quietly here.
            val productDetails = viewModel.getProductDetails(productId) ?: return
            Logger.d("productDetails: $productDetails")
            val purchase = viewModel.getPurchase(productId)
            Logger.d("purchase: $purchase")
            if (purchase == null) {
                // No purchase exists yet, so the state is reset before a new billing flow is
                // requested.
                viewModel.purchaseStateFlow.value = PurchaseState.NONE
                val flowParams =
                    BillingFlowParams.newBuilder().apply {
                        setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                            )
                        )
                    }
                    .build()
                viewModel.eventFlow.send(flowParams)
            } else {
                viewModel.verifyPurchase(purchase)
            }
        }

    }
