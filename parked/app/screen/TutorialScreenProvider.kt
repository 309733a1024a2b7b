package app.screen

import app.contract.FragmentProvider
import entry.navigation.EntryNavigationFragment

class TutorialScreenProvider : FragmentProvider {
    /**
     * Each call builds a new fragment instance.
     */
    override fun createFragment(): EntryNavigationFragment = EntryNavigationFragment.newInstance()
}
