/*
 * Declares a provider that supplies the identity screen as a CalendarFragment.
 */
package app.contract

import id.CalendarFragment

interface IdentityProvider {
    val identity: CalendarFragment
}
