/*
 * Stores a nullable date as text in slashDateFormat, where a null date saves as null.
 */
package app.prefs

import app.common.DateFormats
import app.common.Logger
import java.time.LocalDate

class LocalDateConverter : PrefDelegate.Converter<LocalDate?, String?> {
    override fun fromSavable(savable: String?): LocalDate? {
        // A null or malformed string makes parse throw; the error is logged and null is returned.
        return runCatching {
            return LocalDate.parse(savable, DateFormats.slashDateFormat)
        }.getOrElse { error ->
            Logger.d("${error}")
            null
        }
    }

    override fun toSavable(value: LocalDate?): String? {
        return value?.let { DateFormats.slashDateFormat.format(it) }

    }

}
