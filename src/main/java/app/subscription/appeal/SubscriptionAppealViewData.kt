/*
 * Holds what the subscription appeal screen shows for one counsellor: two subscription products
 * with their purchase state, plus colour, background and text resources. ProductFactory turns
 * billing ProductDetails and an optional purchase paired with a flag into a Product, deriving its
 * PurchaseState, and purchasable follows from that state. Background image and texts are chosen
 * per counsellor, and only REINA gets the alternate strings.
 */
package app.subscription.appeal

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.R
import com.evritro.totsuura.model.ext.hasFreeTrial
import com.evritro.totsuura.model.ext.price
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResDrawableResource
import com.evritro.totsuura.model.res.ResStringResource

/**
 * The three colour resources are passed in, while the background and text resources below are
 * derived from counsellor.
 */
data class SubscriptionAppealViewData(
    val counsellor: Counsellor,
    val luckySubs: Product,
    val affinitySubs: Product,
    val colorResource: ResColorResource,
    val headerColorResource: ResColorResource,
    val productsHeaderColorResource: ResColorResource
) {

    data class Product(
        val price: String,
        val productId: String,
        val purchase: Purchase?,
        val hasFreeTrial: Boolean,
        val state: PurchaseState
    ) {
        companion object ProductFactory {
            /**
             * The state comes from the purchase pair: a true flag makes it PURCHASED regardless of
             * anything else.
             */
            fun create(
                productDetails: ProductDetails?,
                purchaseResult: Pair<Purchase, Boolean>?
            ) = when (productDetails) {
                // Without details there is no price or ID to show, so any purchase pair is dropped
                // and the product is marked ERROR, which also makes it unpurchasable.
                null -> Product("", "", null, false, PurchaseState.ERROR)
                else -> Product(
                    productDetails.price,
                    productDetails.productId,
                    purchaseResult?.first,
                    productDetails.hasFreeTrial,
                    when {
                        // Example: (purchase, true) gives PURCHASED, (purchase, false) gives
                        // VERIFY_ERROR, and a null pair gives NONE.
                        purchaseResult?.second == true -> {
                            PurchaseState.PURCHASED
                        }
                        // Reached only when the flag is not true, so a purchase that exists but is
                        // unflagged counts as a verify error.
                        purchaseResult?.first != null -> {
                            PurchaseState.VERIFY_ERROR
                        }
                        else -> PurchaseState.NONE
                    }
                )
            }
        }

        enum class PurchaseState {
            NONE, PURCHASED, VERIFY_ERROR, ERROR;

            val isPurchased: Boolean
                get() = this == PURCHASED

            val isVerifyError: Boolean
                get() = this == VERIFY_ERROR

            val isError: Boolean
                get() = this == ERROR
        }

        /**
         * Only NONE and VERIFY_ERROR are purchasable. For VERIFY_ERROR this is !false && !false =
         * true, and for PURCHASED it is false.
         */
        val purchasable: Boolean = !state.isPurchased && !state.isError
    }

    /**
     * This when is an expression over Counsellor, so it must be exhaustive. Adding a counsellor
     * requires a new branch here and in each string field below.
     */
    val backgroundImage = when (counsellor) {
        Counsellor.HOSHI -> ResDrawableResource(R.drawable.bg_subs_hoshi)
        Counsellor.LEON -> ResDrawableResource(R.drawable.bg_subs_leon)
        Counsellor.SHIUMA -> ResDrawableResource(R.drawable.bg_subs_shiuma)
        Counsellor.REINA -> ResDrawableResource(R.drawable.bg_subs_reina)
        Counsellor.NORIKO -> ResDrawableResource(R.drawable.bg_subs_noriko)
    }

    val purchaseDescription = when (counsellor) {
        Counsellor.HOSHI -> ResStringResource(R.string.subs_purchase_description)
        Counsellor.LEON -> ResStringResource(R.string.subs_purchase_description)
        Counsellor.SHIUMA -> ResStringResource(R.string.subs_purchase_description)
        Counsellor.REINA -> ResStringResource(R.string.subs_purchase_description2)
        Counsellor.NORIKO -> ResStringResource(R.string.subs_purchase_description)
    }

    val affinityTitle = when (counsellor) {
        Counsellor.HOSHI -> ResStringResource(R.string.subs_purchase_affinity_title)
        Counsellor.LEON -> ResStringResource(R.string.subs_purchase_affinity_title)
        Counsellor.SHIUMA -> ResStringResource(R.string.subs_purchase_affinity_title)
        Counsellor.REINA -> ResStringResource(R.string.subs_purchase_affinity_title2)
        Counsellor.NORIKO -> ResStringResource(R.string.subs_purchase_affinity_title)
    }

    val affinityDescription = when (counsellor) {
        Counsellor.HOSHI -> ResStringResource(R.string.subs_purchase_affinity_description)
        Counsellor.LEON -> ResStringResource(R.string.subs_purchase_affinity_description)
        Counsellor.SHIUMA -> ResStringResource(R.string.subs_purchase_affinity_description)
        Counsellor.REINA -> ResStringResource(R.string.subs_purchase_affinity_description2)
        Counsellor.NORIKO -> ResStringResource(R.string.subs_purchase_affinity_description)
    }

    /**
     * An ERROR product always has hasFreeTrial false, so only products built from real details can
     * make this true.
     */
    val hasFreeTrial = luckySubs.hasFreeTrial || affinitySubs.hasFreeTrial
}
