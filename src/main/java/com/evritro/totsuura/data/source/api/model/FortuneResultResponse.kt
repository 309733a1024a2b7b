package com.evritro.totsuura.data.source.api.model

/**
 * A paid product's fortune from the server: the overall, love and work texts, and an optional
 * banner (image and link).
 */
data class FortuneResultResponse(
    override val status: String?,
    val result: Result?,
) : IResponse {

    data class Result(
        val text1: String?,
        val text2: String?,
        val text3: String?,
        val banner: Banner?,
    )

    data class Banner(
        val image_url: String?,
        val link_url: String?,
    )
}
