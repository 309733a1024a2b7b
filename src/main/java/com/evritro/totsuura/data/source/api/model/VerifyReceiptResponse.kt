/*
 * Models a verification result: an IResponse status plus returned product ids.
 */
package com.evritro.totsuura.data.source.api.model

data class VerifyReceiptResponse(
        override val status: String?,
        val product_ids: List<String>?
) : IResponse
