/*
 * Contract that supplies an EntryNavigationFragment through the odDetails property.
 */
package app.contract

import entry.navigation.EntryNavigationFragment

/**
 * Exposes the fragment that handles entry navigation.
 */
interface OdProvider {
    val odDetails: EntryNavigationFragment
}
