/*
 * Pulls a product id out of a purchase's raw JSON. It prefers the `productIds` array over the
 * single `productId` field and returns the first id found.
 */
package com.evritro.totsuura.model.ext

import com.android.billingclient.api.Purchase
import org.json.JSONObject

/**
 * 購入情報の商品ID
 */
val Purchase.productId: String
    get() {
        val json = JSONObject(this.originalJson)
        val productIds: MutableList<String> = mutableListOf()
        if (json.has("productIds")) {
            json.optJSONArray("productIds")?.also {
                for (i in 0 until it.length()) {
                    productIds.add(it.optString(i))
                }
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"))
        }
        // Throws `NoSuchElementException` when neither key is present or the array is empty.
        return productIds.first()
    }
