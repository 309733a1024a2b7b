/*
 * Reads trial and price details from a billing `ProductDetails`. A one-time purchase offer takes
 * precedence, and otherwise a subscription pricing phase is used. Missing data falls back to
 * `false`, `0L` or an empty string instead of failing.
 */
package com.evritro.totsuura.model.ext

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase

val ProductDetails.hasFreeTrial: Boolean
    get() {
        // Looks only at the first phase of the first offer, and returns false when there are no
        // subscription offers.
        val phases = firstPricingPhases ?: return false
        return phases.priceAmountMicros == 0L
    }

val ProductDetails.price: String
    get() {
        val phases = mainPricingPhases
        // Checks the one-time price first, then the main subscription phase, then `""`.
        return oneTimePurchaseOfferDetails?.formattedPrice ?: phases?.formattedPrice ?: ""
    }

val ProductDetails.priceAmountMicros: Long
    get() {
        val phases = mainPricingPhases
        return oneTimePurchaseOfferDetails?.priceAmountMicros ?: phases?.priceAmountMicros ?: 0L
    }

val ProductDetails.priceCurrencyCode: String
    get() {
        val phases = mainPricingPhases
        return oneTimePurchaseOfferDetails?.priceCurrencyCode ?: phases?.priceCurrencyCode ?: ""
    }

private val ProductDetails.firstPricingPhases: PricingPhase?
    get() = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

/**
 * `reversed().firstOrNull()` picks the last element at each level. For offers [X, Y], where Y has
 * phases [P1, P2], the result is P2.
 */
private val ProductDetails.mainPricingPhases: PricingPhase?
    get() = subscriptionOfferDetails?.reversed()?.firstOrNull()?.pricingPhases?.pricingPhaseList?.reversed()?.firstOrNull()
