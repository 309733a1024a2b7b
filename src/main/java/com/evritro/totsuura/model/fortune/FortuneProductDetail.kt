/*
 * Pairs a fortune product with an optional receipt and collapses that receipt into one Status: a
 * verified purchase means PURCHASED, an unverified purchase means VERIFYING, an error means ERROR,
 * and anything else means NONE.
 */
package com.evritro.totsuura.model.fortune

import java.io.Serializable

data class FortuneProductDetail(val product: FortuneProduct, val receipt: Receipt?) :
    Serializable {
    sealed class Receipt : Serializable {
        data class Purchase(
            val productId: String,
            val price: String,
            val purchased: Boolean,
            val verified: Boolean
        ) : Receipt()

        data class Error(val throwable: Throwable) : Receipt()
    }

    val status: Status
        get() = when (receipt) {
            is Receipt.Purchase -> {
                // Verified is checked before purchased, so a receipt with verified true reads as
                // PURCHASED even when purchased is false.
                when {
                    receipt.verified -> {
                        Status.PURCHASED
                    }
                    receipt.purchased -> {
                        Status.VERIFYING
                    }
                    else -> {
                        Status.NONE
                    }
                }
            }
            is Receipt.Error -> {
                Status.ERROR
            }
            else -> {
                // Reached when receipt is null, because Purchase and Error are the only
                // subclasses.
                Status.NONE
            }
        }

    enum class Status {
        NONE,
        PURCHASED,
        VERIFYING,
        ERROR;

        val purchased: Boolean
            get() = this == Status.PURCHASED

        val verifying: Boolean
            get() = this == Status.VERIFYING

        val error: Boolean
            get() = this == Status.ERROR
    }
}
