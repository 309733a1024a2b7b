/*
 * Contract for reporting which screen is being viewed, keyed by ScreenName.
 */
package analytics

import app.analytics2.ScreenName

/**
 * Records a screen view.
 */
interface FortuneTriggerSource {
    fun trackScreen(screen: ScreenName)
}
