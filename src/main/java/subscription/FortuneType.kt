/*
 * An enum with the single constant FORTUNE and an empty companion object.
 */
package subscription

enum class FortuneType {
    FORTUNE;

    companion object
}
