/*
 * Lists five counsellors. Each pairs an honorific display name and a plain display name with a
 * color, all as resource wrappers resolved later.
 */
package com.evritro.totsuura.model.fortune

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.res.ColorResource
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource

/**
 * 鑑定士
 *
 * @property displayName 表示名（敬意）
 * @property displayNameN 表示名（敬意無し）
 * @property color 色
 */
enum class Counsellor(
    val displayName: StringResource,
    val displayNameN: StringResource,
    val color: ColorResource
) {
    /**
     * The order of the entries sets their `ordinal`, their order in `values()` and how they
     * compare.
     */
    HOSHI(
        ResStringResource(R.string.hoshi),
        ResStringResource(R.string.hoshi_n),
        ResColorResource(R.color.hoshi)
    ),
    LEON(
        ResStringResource(R.string.leon),
        ResStringResource(R.string.leon_n),
        ResColorResource(R.color.leon)
    ),
    SHIUMA(
        ResStringResource(R.string.shiuma),
        ResStringResource(R.string.shiuma_n),
        ResColorResource(R.color.shiuma)
    ),
    REINA(
        ResStringResource(R.string.reina),
        ResStringResource(R.string.reina_n),
        ResColorResource(R.color.reina)
    ),
    NORIKO(
        ResStringResource(R.string.noriko),
        ResStringResource(R.string.noriko_n),
        ResColorResource(R.color.noriko)
    ),
}
