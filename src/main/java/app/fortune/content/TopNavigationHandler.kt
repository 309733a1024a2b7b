/*
 * Stateless function object that sends whichever navigation view model it is given to the top
 * target.
 */
package app.fortune.content

import app.fortune.navigation.FortuneNavigationTarget
import app.fortune.navigation.FortuneNavigationViewModel

internal object TopNavigationHandler : (FortuneNavigationViewModel) -> Unit {
    override fun invoke(navigationViewModel: FortuneNavigationViewModel) {
        navigationViewModel.navigateTo(FortuneNavigationTarget.TOP)
    }
}
