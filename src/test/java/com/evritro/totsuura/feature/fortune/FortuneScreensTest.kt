/*
 * Robolectric tests that start TopActivity, open the Fortune tab and walk its screens by tapping
 * visible text. Each test checks where the Fortune nav host ends up, what URL its web view loaded,
 * which intent was started and which dialogs show. Several kinds of state carry from the setup
 * into the app: the Koin context from Host.start, purchases kept on the BillingClient class, and
 * the purchase history in AppPrefs. Tests set these before fortuneTab builds the activity, and
 * tearDown clears the purchases and stops Koin.
 */
package com.evritro.totsuura.feature.fortune

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import fortune.content.detail.FortuneContentDetailFragment
import app.databinding3.BannerItemBinding
import app.calendar.data.AppPrefs
import app.store.TutorialStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.main.ui.top.TopActivity
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealActivity
import com.evritro.totsuura.model.fortune.Counsellor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Host
import start.settle
import start.texts

/** The Fortune tab's screens after its product list, from the app's start (F1-F5), and the appeal page's free trial (P2). */
@RunWith(RobolectricTestRunner::class)
class FortuneScreensTest {
    companion object {
        /**
         * Reads Host.backend once before any test in the class runs; the value is thrown away, so
         * the read itself is the whole step.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }

        /**
         * One id serves as the key in AppPrefs.purchaseHistory and as the productId in the
         * purchase JSON, so both sides name the same product.
         */
        const val HOSHI_PRODUCT = "com.evritro.totsuura.fortune.hoshi1"
    }

    @Before
    fun setUp() = Host.start()

    @After
    fun tearDown() {
        // Purchases added with addPurchaseForTest live on the class, not on one activity; without
        // clearing them, a purchase added in F4 would make the product look bought in later tests.
        BillingClient.clearPurchasesForTest()
        // GlobalContext holds a single Koin app, so it is stopped here to let the next Host.start
        // begin a fresh one.
        stopKoin()
    }


    /** The app from its start with the tutorial done, on the Fortune tab (HOSHI's page). */
    private fun fortuneTab(): TopActivity {
        // The tutorial is marked shown before launch so its pages do not cover the tab bar.
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        // setup() drives the activity through create, start and resume before settle runs the work
        // that loading posts back to the main looper.
        val activity = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.fortuneItem).performClick()
        settle()
        return activity
    }

    private fun shown(activity: TopActivity): List<String> = texts(activity.window.decorView)

    /**
     * The Fortune tab fragment is found by its tag "FORTUNE" and holds the NavHostFragment in its
     * child manager; the !! fails the test if the tab was never added.
     */
    private fun navHost(activity: TopActivity) =
        activity.supportFragmentManager.findFragmentByTag("FORTUNE")!!.childFragmentManager
            .findFragmentById(R.id.navHostFortune) as NavHostFragment

    /**
     * Null when the nav controller has no current destination.
     */
    private fun destination(activity: TopActivity) = navHost(activity).navController.currentDestination?.id

    /** Taps the clickable view that holds [text] (a product card, the profile row, a button). */
    private fun tap(activity: TopActivity, text: String) {
        // Searches depth first in child order and returns the first TextView whose text matches
        // exactly; a subtree that is not shown is skipped whole, so hidden or off-screen copies of
        // a text are never tapped.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && (view.text.toString() == text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView) ?: error("no \"$text\" in ${shown(activity)}")
        // Climbs from the matched text, for example a title inside a product card, up to the
        // nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle()
    }

    /** The profile sheet over the screen: a name and the picker's default birthday, then save. */
    private fun saveProfile() {
        // The sheet is captured first because the date picker becomes the latest dialog, and the
        // sheet's save button is still needed after the picker closes.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.editText).text = "Hanako"
        // Clicking the subtitle opens an AlertDialog date picker; its positive button accepts the
        // date already set, so the test never chooses a birthday.
        sheet.findViewById<View>(R.id.subtitleText).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Saving only after both the name and the birthday are filled in.
        sheet.findViewById<View>(R.id.saveButton).performClick()
        settle()
    }

    /** The profile sheets showing now. */
    private fun sheets() = ShadowDialog.getShownDialogs().filter { it is BottomSheetDialog && it.isShowing }

    /**
     * The nav host's primary navigation fragment is the current destination, which in these tests
     * is the fortune web view fragment.
     */
    private fun webView(activity: TopActivity): WebView =
        navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.webView)

    /**
     * The purchase token is built from the product id ("t-" plus the id), so each product gets its
     * own token.
     */
    private fun addPurchase(productId: String) = BillingClient.addPurchaseForTest(
        BillingClient.ProductType.INAPP,
        Purchase("""{"productId":"$productId","purchaseState":1,"acknowledged":true,"purchaseToken":"t-$productId"}""", ""),
    )

    /** A purchase that a verification before stored, as the app keeps it. */
    private fun bought(productId: String) {
        // Replaces the whole history map, so only this one product counts as verified.
        GlobalContext.get().get<AppPrefs>().purchaseHistory = mapOf(productId to true)
        addPurchase(productId)
    }

    /** F1: a one-time product whose receipt was verified before shows as purchased, with no new receipt check. */
    @Test
    fun aVerifiedOneTimeProductShowsPurchased() {
        bought(HOSHI_PRODUCT)
        val activity = fortuneTab()
        // The shown texts are the assertion message, so a failure lists what was on screen.
        assertTrue(shown(activity).toString(), shown(activity).containsAll(listOf("HOSHIの運命鑑定", "購入済み")))
    }

    /** F2: a free entry asks for my profile first, then opens its page; with the profile stored it opens at once. */
    @Test
    fun freeEntriesOpenTheirWebViewWithAndWithoutAProfile() {
        val activity = fortuneTab()
        // No profile is stored yet, so the free entry opens the profile sheet before its page.
        tap(activity, "転生占い")
        saveProfile()
        assertEquals(R.id.fortuneWebViewFragment, destination(activity))
        // Only the URL prefix is checked, because the rest of the path is left to the app.
        assertTrue(shadowOf(webView(activity)).lastLoadedUrl, shadowOf(webView(activity)).lastLoadedUrl.startsWith("https://content.example/fortune/tensei/"))
        // Back with no page history closes the page; the entry now opens without the sheet.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.fortuneTopFragment, destination(activity))
        // The profile saved earlier persists, so this tap opens the page directly with no sheet.
        tap(activity, "転生占い")
        assertEquals(R.id.fortuneWebViewFragment, destination(activity))
    }

    /** F3: the counsellor's profile row opens the web view; links to other hosts open outside the app. */
    @Test
    fun theProfileRowsPageOpensOtherHostsLinksOutside() {
        val activity = fortuneTab()
        // The product list's RecyclerView lives in the current destination's view.
        val list = navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The profile row is the last item; RecyclerView binds only the rows in view, and tap
        // skips views that are not shown, so the list must scroll first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        // Picks the first visible text that ends with the profile suffix instead of a fixed
        // counsellor name.
        tap(activity, shown(activity).first { it.endsWith("のプロフィール") })
        assertEquals(R.id.fortuneWebViewFragment, destination(activity))
        val web = webView(activity)
        assertEquals("https://static.example/profile/hoshi", shadowOf(web).lastLoadedUrl)
        // Calls the page's WebViewClient directly; a true return means the app handles the link,
        // and false means the WebView loads it itself.
        fun link(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A content.example URL returns false and stays in the WebView, even though the loaded
        // page is on static.example.
        assertFalse(link("https://content.example/fortune/tensei/1"))
        assertTrue(link("https://elsewhere.example/page"))
        settle()
        // nextStartedActivity removes the intent from the queue, so each started activity is read
        // only once.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://elsewhere.example/page", opened.dataString)
    }

    /** F4: a product opens its purchase screen; buying ends cancelled; a purchase the server refuses shows its error. */
    @Test
    fun aProductsPurchaseScreenBuysThroughBillingAndTheServerRefusesTheReceipt() {
        val activity = fortuneTab()
        tap(activity, "HOSHIの運命鑑定")
        assertEquals(R.id.fortunePurchaseFragment, destination(activity))
        assertTrue(shown(activity).toString(), shown(activity).containsAll(listOf("HOSHIの運命鑑定", "あなたの運命の流れを詳しく鑑定します。", "￥1,200")))
        // The billing stand-in ends the flow as cancelled: nothing is bought, the price stays.
        tap(activity, "￥1,200")
        assertEquals(R.id.fortunePurchaseFragment, destination(activity))
        assertTrue(shown(activity).contains("￥1,200"))
        // A purchase that Play holds is verified by the server, which refuses it.
        addPurchase(HOSHI_PRODUCT)
        tap(activity, "￥1,200")
        assertEquals(R.id.fortunePurchaseFragment, destination(activity))
        // The error text comes from the model module's resources, not the app's own R.
        val error = RuntimeEnvironment.getApplication().getString(com.evritro.totsuura.model.R.string.message_error_unknown)
        assertTrue(shown(activity).toString(), shown(activity).contains(error))
        assertFalse(shown(activity).contains("購入済み"))
        // Back pops the purchase screen and returns to the product list.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.fortuneTopFragment, destination(activity))
    }

    /** F5: a bought product opens its content: the profile sheet once without a profile and none with it, then three tabs and a banner whose link opens. */
    @Test
    fun aBoughtProductsContentShowsThreeTabsAndItsBanner() {
        // The product already counts as bought, so the same tap that led to the purchase screen in
        // F4 leads to the content screen here.
        bought(HOSHI_PRODUCT)
        val activity = fortuneTab()
        tap(activity, "HOSHIの運命鑑定")
        assertEquals(R.id.fortuneContentFragment, destination(activity))
        // Exactly one profile sheet shows, because no profile is stored.
        assertEquals(1, sheets().size)
        saveProfile()
        assertTrue(sheets().isEmpty())
        val texts = shown(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("総合運", "恋愛運", "仕事運", "Hanakoさんのこれからの一年は、穏やかな流れの中で力を蓄える年です。")))
        // The content screen's own child manager holds one fragment per tab, and the resumed one
        // is the tab in view.
        val page = navHost(activity).childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is FortuneContentDetailFragment && it.isResumed }
        // findBinding on the page's root view gives its BannerItemBinding; the !! fails the test
        // if the page has no banner.
        val banner = DataBindingUtil.findBinding<BannerItemBinding>(page.requireView())!!.imageView
        banner.performClick()
        settle()
        assertEquals("https://static.example/fortune/hoshi", shadowOf(activity).nextStartedActivity.dataString)
        // Back returns to the product list.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.fortuneTopFragment, destination(activity))
        // With the profile saved the content opens with no sheet over it.
        tap(activity, "HOSHIの運命鑑定")
        assertEquals(R.id.fortuneContentFragment, destination(activity))
        assertTrue(sheets().isEmpty())
    }

    /** P2: the billing stand-in's NORIKO subscription has a free phase, so its appeal page offers the free trial. */
    @Test
    fun theAppealPageOffersNorikosFreeTrial() {
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionAppealActivity::class.java)
            .putExtra("counsellor_key", Counsellor.NORIKO)
        val appeal = Robolectric.buildActivity(SubscriptionAppealActivity::class.java, intent).setup().get()
        settle()
        val texts = texts(appeal.window.decorView)
        // Both strings are read from resources, so the check holds in any locale the test runs
        // under.
        assertTrue(texts.toString(), texts.containsAll(listOf(appeal.getString(R.string.subs_free_trial_banner), appeal.getString(R.string.subs_price_free_trial))))
    }

    /** P2: once the appeal pages arrive, each tab is named after its page's counsellor. */
    @Test
    fun theAppealTabsAreNamedAfterTheirCounsellors() {
        GlobalContext.get().get<TutorialStore>().markTutorialShown()
        // Started with no counsellor extra, so every appeal tab the server sends is shown.
        val appeal = Robolectric.buildActivity(SubscriptionAppealActivity::class.java).setup().get()
        settle()
        val tabs = appeal.findViewById<TabLayout>(R.id.tabLayout)
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertTrue(names.isNotEmpty())
        // Each tab's text must equal the display name of some counsellor, resolved with the
        // activity as the context.
        assertTrue(names.toString(), names.all { name -> Counsellor.entries.any { it.displayNameN.getString(appeal) == name } })
    }
}
