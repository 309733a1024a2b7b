/*
 * Supplies udDetails as a FortuneNavigationFragment, building a new instance on every property
 * read.
 */
package app.factory2

import app.contract.UdProvider
import app.fortune.navigation.FortuneNavigationFragment

class ScreenFactory : UdProvider {
    override val udDetails: FortuneNavigationFragment
        get() = FortuneNavigationFragment()
}
