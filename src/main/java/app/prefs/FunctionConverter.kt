package app.prefs

/**
 * Adapts two lambdas to Converter, for values needing custom conversion in each direction.
 */
class FunctionConverter(
    private val fromSavableFn: (Any?) -> Any?,
    private val toSavableFn: (Any?) -> Any?
) : PrefDelegate.Converter<Any?, Any?> {
    override fun fromSavable(savable: Any?): Any? {
        return fromSavableFn.invoke(savable)
    }

    override fun toSavable(value: Any?): Any? {
        return toSavableFn.invoke(value)
    }

}
