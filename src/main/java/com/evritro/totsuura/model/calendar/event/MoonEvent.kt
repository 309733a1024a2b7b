/*
 * Declares the four moon phases the calendar can mark. Each one pairs the string it is stored and
 * received as with the title, detail and icon resources used to show it. The nested Style is
 * Serializable, so a phase's display data can be passed along as one value, and of turns a stored
 * string back into its entry.
 */
package com.evritro.totsuura.model.calendar.event

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.res.DrawableResource
import com.evritro.totsuura.model.res.ResDrawableResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable

/**
 * 月イベント
 *
 * @property value 保存・受信データ上の値（[of] で逆引き）
 * @property style 表示スタイル
 */
enum class MoonEvent(val value: String, val style: Style) {
    /**
     * of matches these value strings exactly and case-sensitively, so renaming one leaves any data
     * already holding the old string without a matching entry.
     */
    FULL(
        "moon_full",
        Style(
            ResStringResource(R.string.moon_event_title_full),
            ResStringResource(R.string.moon_event_detail_full),
            ResDrawableResource(R.drawable.ic_moon_full)
        )
    ),
    NEW(
        "moon_new",
        Style(
            ResStringResource(R.string.moon_event_title_new),
            ResStringResource(R.string.moon_event_detail_new),
            ResDrawableResource(R.drawable.ic_moon_new)
        )
    ),
    FIRST_QUARTER(
        "moon_first_quarter",
        Style(
            ResStringResource(R.string.moon_event_title_first_quarter),
            ResStringResource(R.string.moon_event_detail_first_quarter),
            ResDrawableResource(R.drawable.ic_moon_first_quarter)
        )
    ),
    LAST_QUARTER(
        "moon_last_quarter",
        Style(
            ResStringResource(R.string.moon_event_title_last_quarter),
            ResStringResource(R.string.moon_event_detail_last_quarter),
            ResDrawableResource(R.drawable.ic_moon_last_quarter)
        )
    ),
    /**
     * The semicolon closes the entry list; Kotlin needs it before the nested class and companion
     * can follow.
     */
    ;

    /**
     * @property title 名称
     * @property detail 説明
     * @property icon アイコン
     */
    data class Style(
        val title: StringResource,
        val detail: StringResource,
        val icon: DrawableResource
    ) : Serializable

    /**
     * of returns the first entry in declaration order, so values must stay distinct for a lookup
     * to be unambiguous.
     */
    companion object {
        /**
         * @return the entry whose [value] equals the given string, or null if none does
         */
        fun of(value: String): MoonEvent? = entries.firstOrNull { it.value == value }
    }
}
