/*
 * Fortune teller response that pairs a name with that teller's nullable product list.
 */
package com.evritro.totsuura.data.source.file_storage_impl.response

data class FortuneTellerResponse(
    val name: String?,
    val products: List<ProductResponse>?
)
