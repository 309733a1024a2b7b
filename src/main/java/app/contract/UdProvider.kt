/*
 * Contract that supplies a FortuneNavigationFragment through the udDetails property.
 */
package app.contract

import app.fortune.navigation.FortuneNavigationFragment

/**
 * Exposes the fragment that handles fortune navigation.
 */
interface UdProvider {
    val udDetails: FortuneNavigationFragment
}
