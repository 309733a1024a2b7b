package app.fortune.mapper

import com.evritro.totsuura.data.source.api.model.FortuneResultResponse
import com.evritro.totsuura.model.ad.Banner
import com.evritro.totsuura.model.exception.ApiException
import com.evritro.totsuura.model.fortune.FortuneResult

/**
 * The server's fortune as a FortuneResult. A status other than OK, or no result, is an error; a
 * banner stands only with both its image and its link.
 */
fun FortuneResultResponse.toFortuneResult(): FortuneResult {
    // A local copy, so the null check below smart-casts result for the rest of the function.
    val result = result
    if (!isOk() || result == null) throw ApiException("Fortune status: $status")
    // Either url is null when the banner itself is absent.
    val imageUrl = result.banner?.image_url
    val linkUrl = result.banner?.link_url
    return FortuneResult(
        text1 = result.text1.orEmpty(),
        text2 = result.text2.orEmpty(),
        text3 = result.text3.orEmpty(),
        banner = if (imageUrl != null && linkUrl != null) Banner(imageUrl, linkUrl) else null,
    )
}
