/*
 * Exposes a do-nothing callback that accepts any value and returns Unit.
 */
package app.common

object UnitFunction {
    inline val INSTANCE: (Any?) -> Unit get() = {}
}
