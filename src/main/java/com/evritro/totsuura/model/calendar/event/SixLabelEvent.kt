/*
 * Maps six day labels to stable string keys and display resources, and turns a saved key back into
 * an entry through of. Each Style carries a title, a reading, a detail and one text color, with no
 * background or badge resource, unlike the season events.
 */
package com.evritro.totsuura.model.calendar.event

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.res.ColorResource
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable

/**
 * 六曜イベント: TYPE_1 大安, TYPE_2 赤口, TYPE_3 先勝, TYPE_4 友引, TYPE_5 先負, TYPE_6 仏滅
 *
 * @property value 保存・受信データ上の値（[of] で逆引き）
 * @property style 表示スタイル
 */
enum class SixLabelEvent(val value: String, val style: Style) {
    /**
     * The strings use lucky_day index 12 while the color uses six_label_text_1: each string index
     * is the constant's number plus 11, which reaches 17 for TYPE_6.
     */
    TYPE_1(
        "six_label_type_1",
        Style(
            ResStringResource(R.string.lucky_day_title_12),
            ResStringResource(R.string.lucky_day_read_12),
            ResStringResource(R.string.lucky_day_detail_12),
            ResColorResource(R.color.six_label_text_1)
        )
    ),
    /**
     * Same rule: 2 plus 11 gives lucky_day index 13, and the color suffix stays 2.
     */
    TYPE_2(
        "six_label_type_2",
        Style(
            ResStringResource(R.string.lucky_day_title_13),
            ResStringResource(R.string.lucky_day_read_13),
            ResStringResource(R.string.lucky_day_detail_13),
            ResColorResource(R.color.six_label_text_2)
        )
    ),
    TYPE_3(
        "six_label_type_3",
        Style(
            ResStringResource(R.string.lucky_day_title_14),
            ResStringResource(R.string.lucky_day_read_14),
            ResStringResource(R.string.lucky_day_detail_14),
            ResColorResource(R.color.six_label_text_3)
        )
    ),
    /**
     * Keys match by exact equality, so "six_label_type_4" finds this entry and "season_type_4"
     * does not, even though the number is the same.
     */
    TYPE_4(
        "six_label_type_4",
        Style(
            ResStringResource(R.string.lucky_day_title_15),
            ResStringResource(R.string.lucky_day_read_15),
            ResStringResource(R.string.lucky_day_detail_15),
            ResColorResource(R.color.six_label_text_4)
        )
    ),
    TYPE_5(
        "six_label_type_5",
        Style(
            ResStringResource(R.string.lucky_day_title_16),
            ResStringResource(R.string.lucky_day_read_16),
            ResStringResource(R.string.lucky_day_detail_16),
            ResColorResource(R.color.six_label_text_5)
        )
    ),
    /**
     * Last entry, lucky_day index 17; a seventh entry would take index 18 if it kept the plus-11
     * rule.
     */
    TYPE_6(
        "six_label_type_6",
        Style(
            ResStringResource(R.string.lucky_day_title_17),
            ResStringResource(R.string.lucky_day_read_17),
            ResStringResource(R.string.lucky_day_detail_17),
            ResColorResource(R.color.six_label_text_6)
        )
    ),
    ;

    /**
     * @property title 名称
     * @property read 読み
     * @property detail 説明
     * @property textColor 文字色
     */
    data class Style(
        val title: StringResource,
        val read: StringResource,
        val detail: StringResource,
        val textColor: ColorResource
    ) : Serializable

    /**
     * Scans the six entries in order and returns null for an unknown key rather than throwing.
     */
    companion object {
        /**
         * @return the entry whose [value] equals the given string, or null if none does
         */
        fun of(value: String): SixLabelEvent? = entries.firstOrNull { it.value == value }
    }
}
