/*
 * Declares one count() operation that returns an Int.
 */
package app.counting

interface Countable {
    fun count(): Int
}
