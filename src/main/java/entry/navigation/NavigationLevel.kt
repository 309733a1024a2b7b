/*
 * Declares an internal navigation-level enum whose only constant is TOP, plus an empty companion
 * object.
 */
package entry.navigation

internal enum class NavigationLevel {

    TOP;

    companion object
}
