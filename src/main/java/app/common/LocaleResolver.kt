/*
 * Maps the device's primary configured locale to an app language, with Japanese as the default.
 */
package app.common

import android.content.Context
import android.os.Build

import app.config.AppLanguage

class LocaleResolver(private val context: Context) {
    fun currentLanguage(): AppLanguage {
        val locale = context.resources.configuration.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locales[0]
            else @Suppress("DEPRECATION") this.locale
        }
        val tag = locale.toString()
        // This matches substrings of the locale string: for example, "zh_TW" gives ZH_TW, "en_US"
        // falls back to JA, and "ja" is checked first.
        return when {
            "ja" in tag   -> AppLanguage.JA
            "zh_TW" in tag -> AppLanguage.ZH_TW
            else          -> AppLanguage.JA
        }
    }
}
