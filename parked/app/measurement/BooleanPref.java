/*
 * Wraps one boolean key of the store's SharedPreferences and caches it. The first read loads the
 * value, or the default, and writes update both the preferences and the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class BooleanPref {
    public boolean cachedValue;
    public final boolean defaultValue;
    public boolean loaded;
    public final String key;
    public final PreferenceStore prefs;

    public BooleanPref(PreferenceStore prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        x4.l_2.d(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.prefs.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }

    public final boolean getValue() {
        // The preferences are read only on the first call. After that the cached field is
        // returned, so changes made to the same key outside this object are not seen.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.prefs.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }
}
