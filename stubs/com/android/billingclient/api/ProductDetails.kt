// Stand-in (stubs/) for the Play Billing library's ProductDetails: Google Play is not reachable on these machines.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Details of one product, parsed from the JSON the billing service returns. Only the members the
 * app reads are present.
 */
class ProductDetails @Throws(JSONException::class) constructor(private val jsonString: String) {

    private val parsedJson = JSONObject(jsonString)

    /**
     * A missing productId or type gives empty text here; the library's constructor throws
     * IllegalArgumentException for either.
     */
    val productId: String = parsedJson.optString("productId")

    val title: String = parsedJson.optString("title")

    /** Null when the product has no one-time offer (e.g. a subscription). */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?

    /** Null for in-app products. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?

    init {
        val productType = parsedJson.optString("type")
        oneTimePurchaseOfferDetails =
            parsedJson.optJSONObject("oneTimePurchaseOfferDetails")?.let { OneTimePurchaseOfferDetails(it) }

        subscriptionOfferDetails = if (productType != "inapp") {
            parsedJson.optJSONArray("subscriptionOfferDetails")?.let { array ->
                (0 until array.length()).map { SubscriptionOfferDetails(array.getJSONObject(it)) }
            }
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is ProductDetails && jsonString == other.jsonString)

    override fun hashCode(): Int = jsonString.hashCode()

    override fun toString(): String = "ProductDetails($jsonString)"

    class OneTimePurchaseOfferDetails internal constructor(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val priceCurrencyCode: String = json.optString("priceCurrencyCode")
    }

    class SubscriptionOfferDetails @Throws(JSONException::class) internal constructor(json: JSONObject) {
        val offerToken: String = json.getString("offerToken")
        val pricingPhases: PricingPhases = PricingPhases(json.getJSONArray("pricingPhases"))
    }

    class PricingPhases internal constructor(array: JSONArray) {
        val pricingPhaseList: List<PricingPhase> =
            (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { phase -> PricingPhase(phase) } }
    }

    class PricingPhase internal constructor(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val priceCurrencyCode: String = json.optString("priceCurrencyCode")
    }
}
