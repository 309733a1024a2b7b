/*
 * Sends the navigator to the top target, and does nothing while no navigator is set.
 */
package app.fortune.content

import app.fortune.navigation.FortuneNavigationTarget

internal fun FortuneContentViewModel.handleCloseProfile() {
    val navigationViewModel = navigator ?: return
    navigationViewModel.navigateTo(FortuneNavigationTarget.TOP)
}
