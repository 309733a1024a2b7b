package app.factory2

import app.contract.FragmentProvider
import app.fortune.navigation.FortuneNavigationFragment

/**
 * Returns a new FortuneNavigationFragment on every call; instances are never reused.
 */
class ScreenFactory : FragmentProvider {
    override fun createFragment(): FortuneNavigationFragment {
        return FortuneNavigationFragment()
    }
}
