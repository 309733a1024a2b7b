/*
 * Wraps two lambdas as a preference Converter, so a conversion can be given inline; each direction
 * just invokes its lambda.
 */
package app.prefs

class FunctionConverter<Original, Savable>(
    private val fromSavableFn: (Savable) -> Original,
    private val toSavableFn: (Original) -> Savable
) : PrefDelegate.Converter<Original, Savable> {
    override fun fromSavable(savable: Savable): Original {
        return fromSavableFn.invoke(savable)
    }

    override fun toSavable(value: Original): Savable {
        return toSavableFn.invoke(value)
    }

}
