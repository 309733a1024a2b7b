// Stand-in (stubs/) for the Play Billing library's Purchase: Google Play is not reachable on these machines.
package com.android.billingclient.api

import org.json.JSONException
import org.json.JSONObject

/**
 * One purchase, parsed from the purchase JSON and its signature. Only the members the app reads
 * are present.
 */
class Purchase @Throws(JSONException::class) constructor(
    val originalJson: String,
    private val signature: String,
) {

    private val parsedJson = JSONObject(originalJson)

    val purchaseToken: String
        get() = parsedJson.optString("purchaseToken")

    /**
     * Gives the raw field; the library reports PENDING only for a raw 4 and PURCHASED for every
     * other value.
     */
    val purchaseState: Int
        get() = parsedJson.optInt("purchaseState", PurchaseState.PURCHASED)

    val isAcknowledged: Boolean
        get() = parsedJson.optBoolean("acknowledged")

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is Purchase && originalJson == other.originalJson && signature == other.signature)

    override fun hashCode(): Int = originalJson.hashCode()

    override fun toString(): String = "Purchase($originalJson)"

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
