/*
 * Stateless no-argument callback object; calling invoke performs no action whatsoever.
 */
package dialog

object UnitFunctionD : () -> Unit {
    override fun invoke() {}
}
