package com.evritro.totsuura.feature.fortune.ui.top.detail

import androidx.databinding.h_2
import com.evritro.totsuura.R
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import com.evritro.totsuura.model.res.StringResource

data class FortuneProductViewData(
    val products: List<FortuneProductDetail>,
    val profile: Profile,
) {
    /**
     * url is the value handed to onProfileClicked when the profile row is tapped.
     */
    data class Profile(
        val url: String,
        val title: StringResource,
    )

    /**
     * The when over Counsellor has no else branch. Adding a counsellor fails to compile until it
     * is given its own profile string resource here.
     */
    object Factory {
        fun create(counsellor: Counsellor, list: List<FortuneProductDetail>) =
            FortuneProductViewData(
                profile = Profile(
                    url = when (counsellor) {
                        Counsellor.HOSHI -> h_2.h(R.string.url_profile_hoshi, "https://static.example/profile/")
                        Counsellor.LEON -> h_2.h(R.string.url_profile_leon, "https://static.example/profile/")
                        Counsellor.SHIUMA -> h_2.h(R.string.url_profile_shiuma, "https://static.example/profile/")
                        Counsellor.REINA -> h_2.h(R.string.url_profile_reina, "https://static.example/profile/")
                        Counsellor.NORIKO -> h_2.h(R.string.url_profile_noriko, "https://static.example/profile/")
                    },
                    title = counsellor.displayName
                ),
                products = list
            )
    }
}
