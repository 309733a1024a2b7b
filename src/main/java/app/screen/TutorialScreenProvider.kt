/*
 * Supplies a new EntryNavigationFragment on every odDetails read, never a cached instance.
 */
package app.screen

import app.contract.OdProvider
import entry.navigation.EntryNavigationFragment

class TutorialScreenProvider : OdProvider {
    override val odDetails: EntryNavigationFragment
        get() = EntryNavigationFragment()
}
