/*
 * Holds shared date formatters: slash-separated, Japanese style with unpadded month and day, and
 * compact eight-digit.
 */
package app.common

import java.time.format.DateTimeFormatter

object DateFormats {
    val slashDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    @JvmField val japaneseDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日")
    val compactDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
}
