package com.evritro.totsuura.model.calendar.event

import com.evritro.totsuura.model.R
import com.evritro.totsuura.model.res.ColorResource
import com.evritro.totsuura.model.res.DrawableResource
import com.evritro.totsuura.model.res.ResColorResource
import com.evritro.totsuura.model.res.ResDrawableResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable

/**
 * ラッキーイベント
 *
 * @property value 保存・受信データ上の値（[of] で逆引き）
 * @property style 表示スタイル
 */
enum class LuckyEvent(val value: String, val style: Style) {
    TYPE_1(
        "lucky_type_1",
        Style(
            ResStringResource(R.string.lucky_day_title_1),
            ResStringResource(R.string.lucky_day_read_1),
            ResStringResource(R.string.lucky_day_detail_1),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_1),
            ResDrawableResource(R.drawable.bg_lucky_event_1)
        )
    ),
    TYPE_2(
        "lucky_type_2",
        Style(
            ResStringResource(R.string.lucky_day_title_2),
            ResStringResource(R.string.lucky_day_read_2),
            ResStringResource(R.string.lucky_day_detail_2),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_2),
            ResDrawableResource(R.drawable.bg_lucky_event_2)
        )
    ),
    TYPE_3(
        "lucky_type_3",
        Style(
            ResStringResource(R.string.lucky_day_title_3),
            ResStringResource(R.string.lucky_day_read_3),
            ResStringResource(R.string.lucky_day_detail_3),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_3),
            ResDrawableResource(R.drawable.bg_lucky_event_3)
        )
    ),
    TYPE_4(
        "lucky_type_4",
        Style(
            ResStringResource(R.string.lucky_day_title_4),
            ResStringResource(R.string.lucky_day_read_4),
            ResStringResource(R.string.lucky_day_detail_4),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_4),
            ResDrawableResource(R.drawable.bg_lucky_event_4)
        )
    ),
    TYPE_5(
        "lucky_type_5",
        Style(
            ResStringResource(R.string.lucky_day_title_5),
            ResStringResource(R.string.lucky_day_read_5),
            ResStringResource(R.string.lucky_day_detail_5),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_5),
            ResDrawableResource(R.drawable.bg_lucky_event_5)
        )
    ),
    TYPE_6(
        "lucky_type_6",
        Style(
            ResStringResource(R.string.lucky_day_title_6),
            ResStringResource(R.string.lucky_day_read_6),
            ResStringResource(R.string.lucky_day_detail_6),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_6),
            ResDrawableResource(R.drawable.bg_lucky_event_6)
        )
    ),
    TYPE_7(
        "lucky_type_7",
        Style(
            ResStringResource(R.string.lucky_day_title_7),
            ResStringResource(R.string.lucky_day_read_7),
            ResStringResource(R.string.lucky_day_detail_7),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_7),
            ResDrawableResource(R.drawable.bg_lucky_event_7)
        )
    ),
    TYPE_8(
        "lucky_type_8",
        Style(
            ResStringResource(R.string.lucky_day_title_8),
            ResStringResource(R.string.lucky_day_read_8),
            ResStringResource(R.string.lucky_day_detail_8),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_8),
            ResDrawableResource(R.drawable.bg_lucky_event_8)
        )
    ),
    TYPE_9(
        "lucky_type_9",
        Style(
            ResStringResource(R.string.lucky_day_title_9),
            ResStringResource(R.string.lucky_day_read_9),
            ResStringResource(R.string.lucky_day_detail_9),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_9),
            ResDrawableResource(R.drawable.bg_lucky_event_9)
        )
    ),
    TYPE_10(
        "lucky_type_10",
        Style(
            ResStringResource(R.string.lucky_day_title_10),
            ResStringResource(R.string.lucky_day_read_10),
            ResStringResource(R.string.lucky_day_detail_10),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_10),
            ResDrawableResource(R.drawable.bg_lucky_event_10)
        )
    ),
    TYPE_11(
        "lucky_type_11",
        Style(
            ResStringResource(R.string.lucky_day_title_11),
            ResStringResource(R.string.lucky_day_read_11),
            ResStringResource(R.string.lucky_day_detail_11),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.lucky_event_bg_11),
            ResDrawableResource(R.drawable.bg_lucky_event_11)
        )
    ),
    ;

    /**
     * @property title 名称
     * @property read 読み
     * @property detail 説明
     * @property textColor バッジ上の文字色
     * @property bgColor イベントの色（読みの文字色）
     * @property bg バッジ背景
     */
    data class Style(
        val title: StringResource,
        val read: StringResource,
        val detail: StringResource,
        val textColor: ColorResource,
        val bgColor: ColorResource,
        val bg: DrawableResource
    ) : Serializable

    companion object {
        /**
         * @return the entry whose [value] equals the given string, or null if none does
         */
        fun of(value: String): LuckyEvent? = entries.firstOrNull { it.value == value }
    }
}
