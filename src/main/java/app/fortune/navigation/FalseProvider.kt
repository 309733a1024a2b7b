/*
 * Constant lambda that answers false, used as the app bar's fallback navigate-up listener.
 */
package app.fortune.navigation

internal val FalseProvider: () -> Boolean = { false }
