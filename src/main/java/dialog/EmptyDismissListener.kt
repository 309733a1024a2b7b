/*
 * One shared no-op function, passed where a dismiss callback must do nothing.
 */
package dialog

/**
 * A dialog's dismiss listener that does nothing.
 */
object EmptyDismissListener : () -> Unit {
    override fun invoke() {}
}
