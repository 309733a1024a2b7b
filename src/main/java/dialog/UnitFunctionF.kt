/*
 * Stateless callback object taking nothing; its invoke body is empty.
 */
package dialog

object UnitFunctionF : () -> Unit {
    override fun invoke() {}
}
