/*
 * Pairs an ad banner's image URL with its link URL, as a Serializable value.
 */
package com.evritro.totsuura.model.ad

import java.io.Serializable

data class Banner(
    val imageUrl: String,
    val linkUrl: String,
) : Serializable
