/*
 * One product entry: API parameters, display text and a store product identifier, all nullable.
 */
package com.evritro.totsuura.data.source.file_storage_impl.response

data class ProductResponse(
    val api: Api?,
    val display: Display?,
    val android_product_id: String?
) {
    /**
     * API settings for the product; every field can be null, so readers must check before use.
     */
    data class Api(
        val date: String?,
        val logic: String?,
        val rw_menu: String?,
        val m: String?
    )

    /**
     * Display text and the public flag; is_public is nullable, so it can be absent rather than
     * false.
     */
    data class Display(
        val title: String?,
        val is_public: Boolean?,
        val description: String?,
        val catchphrase: String?,
        val warning: String?
    )
}
