/*
 * Serializable holder for three result texts and an optional banner.
 */
package com.evritro.totsuura.model.fortune

import com.evritro.totsuura.model.ad.Banner
import java.io.Serializable

data class FortuneResult(
    val text1: String,
    val text2: String,
    val text3: String,
    val banner: Banner?
) :
    Serializable
