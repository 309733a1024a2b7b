/*
 * Returns values unchanged in both directions, for types the preferences store directly.
 */
package app.prefs

class IdentityConverter<T> : PrefDelegate.Converter<T, T> {
    override fun fromSavable(savable: T): T {
        return savable
    }

    override fun toSavable(value: T): T {
        return value
    }
}
