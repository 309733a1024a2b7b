/*
 * Bridges the app's analytics contract to two SDKs: lifecycle calls and purchases go to Adjust,
 * while screen views go to Firebase Analytics. start passes the AdjustConfig to Adjust.onCreate,
 * so it is expected before resume and pause, and every resume also sends a fixed Adjust event.
 */
package app.analytics2

import androidx.core.os.bundleOf
import app.common.Logger
import app.user.UserFlow
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

class AdjustTracker(
    private val config: AdjustConfig,
    private val firebase: FirebaseAnalytics,
    private val userFlow: UserFlow
): Tracker {
    override fun start() {
        Logger.i("adjust: onCreate")
        Adjust.onCreate(config)
    }

    override fun resume() {
        Logger.i("adjust: onResume")
        Adjust.onResume()
        // EmptyEventAction adds nothing, so this event carries no parameters.
        AdjustEvent("owc6lf").also {
            EmptyEventAction(it)
            Adjust.trackEvent(it)
        }
    }

    override fun trackPurchase(priceMicros: Long, currency: String, productId: String, name: String) {
        Logger.i("adjust: trackPurchase")
        // For example, 1_990_000 micros becomes revenue 1.99, and productId goes out as both
        // item_id and product_id.
        AdjustEvent("nmtlce").also {
            // Price arrives in micros; Adjust expects whole currency units
            it.setRevenue(priceMicros.toDouble() / 1_000_000, currency)
            it.addCallbackParameter("item_id", productId)
            it.addCallbackParameter("product_id", productId)
            it.addCallbackParameter("item_name", name)
            // The user id is read from userFlow at call time.
            it.addCallbackParameter("member_id", userFlow.myInfo().value.userId)
            Adjust.trackEvent(it)
        }
    }

    override fun pause() {
        Logger.i("adjust: onPause")
        Adjust.onPause()
    }

    override fun trackScreen(screen: ScreenName) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screen.value,
        )
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        Logger.i("trackScreen: $screen")
    }
}
