/*
 * Detail screen data, Serializable so it can be passed in a Bundle.
 */
package fortune.content.detail

import com.evritro.totsuura.model.ad.Banner

import java.io.Serializable

data class FortuneContentDetailViewData(
    val title: String,
    val text: String,
    val banner: Banner?
) : Serializable
