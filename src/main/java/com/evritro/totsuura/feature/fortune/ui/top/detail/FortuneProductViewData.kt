/*
 * Builds the view data for one counsellor's detail page. The product list is passed through
 * unchanged, and a profile holds a counsellor-specific URL and the counsellor's display name as
 * its title.
 */
package com.evritro.totsuura.feature.fortune.ui.top.detail

import app.config.ApiConfig
import com.evritro.totsuura.R
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import com.evritro.totsuura.model.res.StringResource

data class FortuneProductViewData(
    val products: List<FortuneProductDetail>,
    val profile: Profile,
) {
    data class Profile(
        val url: String,
        val title: StringResource,
    )

    object Factory {
        fun create(counsellor: Counsellor, list: List<FortuneProductDetail>) =
            FortuneProductViewData(
                profile = Profile(
                    url = when (counsellor) {
                        Counsellor.HOSHI -> ApiConfig.apiService.getString(R.string.url_profile_hoshi).ifEmpty { "https://static.example/profile/" }
                        Counsellor.LEON -> ApiConfig.apiService.getString(R.string.url_profile_leon).ifEmpty { "https://static.example/profile/" }
                        Counsellor.SHIUMA -> ApiConfig.apiService.getString(R.string.url_profile_shiuma).ifEmpty { "https://static.example/profile/" }
                        Counsellor.REINA -> ApiConfig.apiService.getString(R.string.url_profile_reina).ifEmpty { "https://static.example/profile/" }
                        Counsellor.NORIKO -> ApiConfig.apiService.getString(R.string.url_profile_noriko).ifEmpty { "https://static.example/profile/" }
                    },
                    title = counsellor.displayName
                ),
                products = list
            )
    }
}
