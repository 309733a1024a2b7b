/*
 * Invokes the Calendar fragment's subscription appeal whatever argument it receives.
 */
package navigation

import id.CalendarFragment

/**
 * Merged one-argument listener, switched by [caseId] like ui.ClickHandler; only the Calendar
 * tab's case is known: case 5, the banner tapped with nothing required, opens the subscription
 * appeal screen through the fragment's FortuneProvider (the fragment's only use of it).
 */
class NavigationHandler(val caseId: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            else -> {
                // Every caseId takes the else branch and p1 is ignored, so target must be a
                // CalendarFragment or this cast throws ClassCastException.
                val fragment = target as CalendarFragment
                fragment.subscriptionRepository.showCounsellor(fragment.requireContext(), null)
            }
        }
    }
}
