/*
 * Analytics contract with lifecycle hooks, purchase revenue in micros, and the screen tracking
 * required by FortuneTriggerSource.
 */
package app.analytics2

import analytics.FortuneTriggerSource

interface Tracker : FortuneTriggerSource {
    fun start()
    fun resume()
    fun trackPurchase(priceMicros: Long, currency: String, productId: String, name: String)
    fun pause()
    override fun trackScreen(screen: ScreenName)
}
