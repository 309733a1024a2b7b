/*
 * Top-level product catalogue response that groups fortune tellers; the list may be null.
 */
package com.evritro.totsuura.data.source.file_storage_impl.response

data class FortuneProductsResponse(
    val fortune_teller: List<FortuneTellerResponse>?
)
