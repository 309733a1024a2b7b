/*
 * Stateless IdentityProvider that hands out CalendarFragment instances, so a caller that needs one
 * fragment twice keeps its own reference.
 */
package app.calendar.epoxy

import app.contract.IdentityProvider
import id.CalendarFragment

/**
 * Supplies the Calendar tab's fragment; a new one on every call.
 */
class IdentityProviderImpl : IdentityProvider {
    override val identity: CalendarFragment
        get() = CalendarFragment()
}
