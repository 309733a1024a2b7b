/*
 * Maps each of 24 season events to a stable string key and a bundle of display resources, and
 * turns a key read back from data into an entry. Each constant pairs its value with a Style
 * holding title, reading, detail, badge text color, event color and badge background, and the
 * constant's number, the value's suffix and every resource suffix agree. Lookup goes through of,
 * which scans entries in declaration order and compares strings exactly, so an unknown or
 * differently cased key yields null. Style is Serializable, so the resource objects it holds must
 * be serializable too for it to be written out.
 */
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
 * 季節イベント: the 24 solar terms (二十四節気), TYPE_1 立春 to TYPE_24 大寒
 *
 * @property value 保存・受信データ上の値（[of] で逆引き）
 * @property style 表示スタイル
 */
enum class SeasonEvent(val value: String, val style: Style) {
    /**
     * Ordinal 0 and first in entries, so of checks it first; every suffix here is 1, and only the
     * badge text color resource is shared by all 24 entries.
     */
    TYPE_1(
        "season_type_1",
        Style(
            ResStringResource(R.string.season_event_title_1),
            ResStringResource(R.string.season_event_read_1),
            ResStringResource(R.string.season_event_detail_1),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_1),
            ResDrawableResource(R.drawable.bg_season_event_1)
        )
    ),
    /**
     * The value "season_type_2" is compared exactly, so of("season_type_2") returns this entry on
     * the second comparison, while "season_type_02" returns null.
     */
    TYPE_2(
        "season_type_2",
        Style(
            ResStringResource(R.string.season_event_title_2),
            ResStringResource(R.string.season_event_read_2),
            ResStringResource(R.string.season_event_detail_2),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_2),
            ResDrawableResource(R.drawable.bg_season_event_2)
        )
    ),
    /**
     * Keys must stay distinct: if two entries shared "season_type_3", of would always return the
     * earlier one and the later could never be found.
     */
    TYPE_3(
        "season_type_3",
        Style(
            ResStringResource(R.string.season_event_title_3),
            ResStringResource(R.string.season_event_read_3),
            ResStringResource(R.string.season_event_detail_3),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_3),
            ResDrawableResource(R.drawable.bg_season_event_3)
        )
    ),
    /**
     * Changing this value string would leave any saved "season_type_4" unmatched, so of would
     * return null for it instead of this entry.
     */
    TYPE_4(
        "season_type_4",
        Style(
            ResStringResource(R.string.season_event_title_4),
            ResStringResource(R.string.season_event_read_4),
            ResStringResource(R.string.season_event_detail_4),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_4),
            ResDrawableResource(R.drawable.bg_season_event_4)
        )
    ),
    /**
     * The value suffix 5 matches the title, reading, detail, color and drawable suffix 5; keeping
     * all six in step is what ties a key to its display.
     */
    TYPE_5(
        "season_type_5",
        Style(
            ResStringResource(R.string.season_event_title_5),
            ResStringResource(R.string.season_event_read_5),
            ResStringResource(R.string.season_event_detail_5),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_5),
            ResDrawableResource(R.drawable.bg_season_event_5)
        )
    ),
    /**
     * Java serialization writes an enum constant by its name, so renaming TYPE_6 would break
     * reading back a serialized instance even with the value string unchanged.
     */
    TYPE_6(
        "season_type_6",
        Style(
            ResStringResource(R.string.season_event_title_6),
            ResStringResource(R.string.season_event_read_6),
            ResStringResource(R.string.season_event_detail_6),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_6),
            ResDrawableResource(R.drawable.bg_season_event_6)
        )
    ),
    /**
     * Inserting a new entry before this one would move its ordinal off 6 and shift its place in
     * entries, changing the order of scans and any iteration over entries.
     */
    TYPE_7(
        "season_type_7",
        Style(
            ResStringResource(R.string.season_event_title_7),
            ResStringResource(R.string.season_event_read_7),
            ResStringResource(R.string.season_event_detail_7),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_7),
            ResDrawableResource(R.drawable.bg_season_event_7)
        )
    ),
    /**
     * The badge text color is the shared one, while the event color season_event_bg_8 and the
     * background bg_season_event_8 belong to this entry alone.
     */
    TYPE_8(
        "season_type_8",
        Style(
            ResStringResource(R.string.season_event_title_8),
            ResStringResource(R.string.season_event_read_8),
            ResStringResource(R.string.season_event_detail_8),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_8),
            ResDrawableResource(R.drawable.bg_season_event_8)
        )
    ),
    /**
     * of("season_type_9") reaches this entry after nine string comparisons; the scan is linear
     * over at most 24 entries.
     */
    TYPE_9(
        "season_type_9",
        Style(
            ResStringResource(R.string.season_event_title_9),
            ResStringResource(R.string.season_event_read_9),
            ResStringResource(R.string.season_event_detail_9),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_9),
            ResDrawableResource(R.drawable.bg_season_event_9)
        )
    ),
    /**
     * From here the suffixes have two digits; "season_type_1" does not match "season_type_10"
     * because of tests equality, not a prefix.
     */
    TYPE_10(
        "season_type_10",
        Style(
            ResStringResource(R.string.season_event_title_10),
            ResStringResource(R.string.season_event_read_10),
            ResStringResource(R.string.season_event_detail_10),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_10),
            ResDrawableResource(R.drawable.bg_season_event_10)
        )
    ),
    /**
     * Only value is compared by of; style is never consulted, so the resources an entry holds have
     * no effect on lookup.
     */
    TYPE_11(
        "season_type_11",
        Style(
            ResStringResource(R.string.season_event_title_11),
            ResStringResource(R.string.season_event_read_11),
            ResStringResource(R.string.season_event_detail_11),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_11),
            ResDrawableResource(R.drawable.bg_season_event_11)
        )
    ),
    /**
     * Ordinal 11, the twelfth entry: ordinals start at 0, while constant names and keys start at
     * 1.
     */
    TYPE_12(
        "season_type_12",
        Style(
            ResStringResource(R.string.season_event_title_12),
            ResStringResource(R.string.season_event_read_12),
            ResStringResource(R.string.season_event_detail_12),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_12),
            ResDrawableResource(R.drawable.bg_season_event_12)
        )
    ),
    /**
     * These resource wrappers are constructed once, when the enum class initializes, and every
     * reader of TYPE_13.style then sees the same objects.
     */
    TYPE_13(
        "season_type_13",
        Style(
            ResStringResource(R.string.season_event_title_13),
            ResStringResource(R.string.season_event_read_13),
            ResStringResource(R.string.season_event_detail_13),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_13),
            ResDrawableResource(R.drawable.bg_season_event_13)
        )
    ),
    /**
     * Swapping value and style would not compile, but swapping two StringResource arguments inside
     * Style, such as title and read, would compile and show the wrong text.
     */
    TYPE_14(
        "season_type_14",
        Style(
            ResStringResource(R.string.season_event_title_14),
            ResStringResource(R.string.season_event_read_14),
            ResStringResource(R.string.season_event_detail_14),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_14),
            ResDrawableResource(R.drawable.bg_season_event_14)
        )
    ),
    /**
     * of("season_type_15 ") with a trailing space returns null, since no trimming or case folding
     * happens before the comparison.
     */
    TYPE_15(
        "season_type_15",
        Style(
            ResStringResource(R.string.season_event_title_15),
            ResStringResource(R.string.season_event_read_15),
            ResStringResource(R.string.season_event_detail_15),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_15),
            ResDrawableResource(R.drawable.bg_season_event_15)
        )
    ),
    /**
     * textColor and bgColor are both ColorResource, so passing them in the wrong order compiles
     * and quietly swaps the badge text and event colors.
     */
    TYPE_16(
        "season_type_16",
        Style(
            ResStringResource(R.string.season_event_title_16),
            ResStringResource(R.string.season_event_read_16),
            ResStringResource(R.string.season_event_detail_16),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_16),
            ResDrawableResource(R.drawable.bg_season_event_16)
        )
    ),
    /**
     * Style's parameters have no defaults, so any new entry has to supply all six resources, as
     * this one does.
     */
    TYPE_17(
        "season_type_17",
        Style(
            ResStringResource(R.string.season_event_title_17),
            ResStringResource(R.string.season_event_read_17),
            ResStringResource(R.string.season_event_detail_17),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_17),
            ResDrawableResource(R.drawable.bg_season_event_17)
        )
    ),
    /**
     * season_event_bg_18 is the color and bg_season_event_18 the drawable; the names differ only
     * in word order, and the wrapper type is what tells them apart.
     */
    TYPE_18(
        "season_type_18",
        Style(
            ResStringResource(R.string.season_event_title_18),
            ResStringResource(R.string.season_event_read_18),
            ResStringResource(R.string.season_event_detail_18),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_18),
            ResDrawableResource(R.drawable.bg_season_event_18)
        )
    ),
    /**
     * of("season_type_0") returns null, because key numbering starts at 1 and not at the ordinal.
     */
    TYPE_19(
        "season_type_19",
        Style(
            ResStringResource(R.string.season_event_title_19),
            ResStringResource(R.string.season_event_read_19),
            ResStringResource(R.string.season_event_detail_19),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_19),
            ResDrawableResource(R.drawable.bg_season_event_19)
        )
    ),
    /**
     * The number in the key is the ordinal plus one: here the key says 20 while the ordinal is 19.
     */
    TYPE_20(
        "season_type_20",
        Style(
            ResStringResource(R.string.season_event_title_20),
            ResStringResource(R.string.season_event_read_20),
            ResStringResource(R.string.season_event_detail_20),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_20),
            ResDrawableResource(R.drawable.bg_season_event_20)
        )
    ),
    /**
     * The enum holds no dates or ordering logic beyond its declaration order; it supplies only the
     * key and the display resources.
     */
    TYPE_21(
        "season_type_21",
        Style(
            ResStringResource(R.string.season_event_title_21),
            ResStringResource(R.string.season_event_read_21),
            ResStringResource(R.string.season_event_detail_21),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_21),
            ResDrawableResource(R.drawable.bg_season_event_21)
        )
    ),
    /**
     * Enum constants are singletons, so every of call matching "season_type_22" returns this same
     * object with the same Style instance.
     */
    TYPE_22(
        "season_type_22",
        Style(
            ResStringResource(R.string.season_event_title_22),
            ResStringResource(R.string.season_event_read_22),
            ResStringResource(R.string.season_event_detail_22),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_22),
            ResDrawableResource(R.drawable.bg_season_event_22)
        )
    ),
    /**
     * entries keeps declaration order, so this is entries[22] and the second-to-last candidate of
     * compares.
     */
    TYPE_23(
        "season_type_23",
        Style(
            ResStringResource(R.string.season_event_title_23),
            ResStringResource(R.string.season_event_read_23),
            ResStringResource(R.string.season_event_detail_23),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_23),
            ResDrawableResource(R.drawable.bg_season_event_23)
        )
    ),
    /**
     * Last of the 24: of("season_type_24") succeeds only after every other entry has been
     * compared, and a key beyond it, such as "season_type_25", yields null.
     */
    TYPE_24(
        "season_type_24",
        Style(
            ResStringResource(R.string.season_event_title_24),
            ResStringResource(R.string.season_event_read_24),
            ResStringResource(R.string.season_event_detail_24),
            ResColorResource(R.color.calendar_event_badge_text),
            ResColorResource(R.color.season_event_bg_24),
            ResDrawableResource(R.drawable.bg_season_event_24)
        )
    ),
    /**
     * The semicolon ends the constant list and is required because members follow it.
     */
    ;

    /**
     * @property title 名称
     * @property read 読み
     * @property detail 説明
     * @property textColor バッジ上の文字色
     * @property bgColor イベントの色（名称・読みの文字色）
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

    /**
     * firstOrNull returns null when nothing matches, unlike valueOf, which throws; callers get a
     * nullable result to handle.
     */
    companion object {
        /**
         * @return the entry whose [value] equals the given string, or null if none does
         */
        fun of(value: String): SeasonEvent? = entries.firstOrNull { it.value == value }
    }
}
