/*
 * One shared no-op function, passed where a negative-button callback must do nothing.
 */
package dialog

/**
 * A dialog's negative-button listener that does nothing.
 */
object EmptyNoListener : () -> Unit {
    override fun invoke() {}
}
