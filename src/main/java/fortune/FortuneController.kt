/*
 * A one-method contract; implementers decide what selection triggers.
 */
package fortune

/**
 * Told when the Fortune tab is selected.
 */
interface FortuneController {
    fun onSelected()
}
