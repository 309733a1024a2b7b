/*
 * Backs a property of a PrefsHolder with one SharedPreferences key, converting through a Converter
 * between the property's type and a storable type. Reads return defaultValue when the key is
 * absent. Writes choose the typed put from the runtime class of the converted value, and a null
 * converted value removes the key.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class PrefDelegate<Original, Savable>(
    val key: String,
    val defaultValue: Original,
    private val converter: Converter<Original, Savable>
) {
    interface Converter<Original, Savable> {
        fun fromSavable(savable: Savable): Original
        fun toSavable(value: Original): Savable
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Original {
        // The cast to Savable is unchecked, so a value of another type stored under this key is
        // not caught here.
        return (thisRef.preferences.all[key]
            ?: return defaultValue).let { converter.fromSavable(it as Savable) }
    }

    operator fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Original) {
        val savableValue = converter.toSavable(value)
        // The inner apply is Kotlin's scope function; the trailing apply() is the editor's
        // asynchronous commit.
        thisRef.preferences.edit()
            .apply {
                // Converted values that are not one of these five types, and are not null, write
                // nothing.
                when (savableValue) {
                    is Int -> putInt(key, savableValue)
                    is Long -> putLong(key, savableValue)
                    is Float -> putFloat(key, savableValue)
                    is String -> putString(key, savableValue)
                    is Boolean -> putBoolean(key, savableValue)
                    null -> remove(key)
                }
            }.apply()
    }
}
