/*
 * Tracked screens; value is what gets reported and what toString returns.
 */
package app.analytics2

enum class ScreenName(val value: String) {
    CALENDAR_MONTH("カレンダー"),
    CALENDAR_LIST("カレンダーリスト"),
    FORTUNE("占い"),
    ;

    override fun toString(): String = value
}
