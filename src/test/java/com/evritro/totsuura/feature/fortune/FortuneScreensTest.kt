package com.evritro.totsuura.feature.fortune

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.data.AppPrefs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.main.ui.top.TopActivity
import app.store.TutorialStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import start.texts
import java.time.Duration

/** The Fortune tab's screens after its product list, from the app's start (F1-F5). */
@RunWith(RobolectricTestRunner::class)
class FortuneScreensTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }

        const val HOSHI_PRODUCT = "com.evritro.totsuura.fortune.hoshi1"
    }

    @Before
    fun setUp() = Host.start()

    @After
    fun tearDown() {
        BillingClient.clearPurchasesForTest()
        stopKoin()
    }

    private fun settle() = repeat(30) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** The app from its start with the tutorial done, on the Fortune tab (HOSHI's page). */
    private fun fortuneTab(): TopActivity {
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val activity = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.fortuneItem).performClick()
        settle()
        return activity
    }

    private fun shown(activity: TopActivity): List<String> = texts(activity.window.decorView)

    private fun addPurchase(productId: String) = BillingClient.addPurchaseForTest(
        BillingClient.ProductType.INAPP,
        Purchase("""{"productId":"$productId","purchaseState":1,"acknowledged":true,"purchaseToken":"t-$productId"}""", ""),
    )

    /** F1: a one-time product whose receipt was verified before shows as purchased, with no new receipt check. */
    @Test
    fun aVerifiedOneTimeProductShowsPurchased() {
        val prefs = GlobalContext.get().get<AppPrefs>()
        prefs.purchaseHistory = mapOf(HOSHI_PRODUCT to true)
        addPurchase(HOSHI_PRODUCT)
        val activity = fortuneTab()
        assertTrue(shown(activity).toString(), shown(activity).containsAll(listOf("HOSHIの運命鑑定", "購入済み")))
    }
}
