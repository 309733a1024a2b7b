// Stand-in (stubs/) for the Play Billing library's BillingResult: Google Play is not reachable on these machines.
package com.android.billingclient.api

/** A response code and its debug message. */
class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {

    /**
     * The library's text has another form, starting with "Response Code:".
     */
    override fun toString(): String = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"

    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK
        private var debugMessage = ""

        fun setResponseCode(responseCode: Int): Builder = apply { this.responseCode = responseCode }

        fun setDebugMessage(debugMessage: String): Builder = apply { this.debugMessage = debugMessage }

        fun build(): BillingResult = BillingResult(responseCode, debugMessage)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
