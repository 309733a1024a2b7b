/*
 * Supplies the SharedPreferences that PrefDelegate properties read and write.
 */
package app.prefs

import android.content.SharedPreferences

interface PrefsHolder {
    val preferences: SharedPreferences
}
