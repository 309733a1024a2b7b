package app.prefs

/**
 * Passes values through unchanged, so the stored type must already be one SharedPreferences
 * accepts.
 */
class IdentityConverter : PrefDelegate.Converter<Any?, Any?> {
    override fun fromSavable(savable: Any?): Any? {
        return savable
    }

    override fun toSavable(value: Any?): Any? {
        return value
    }
}
