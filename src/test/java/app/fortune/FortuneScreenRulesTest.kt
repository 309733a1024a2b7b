/*
 * Tests the rules under the Fortune tab's purchase and content screens against the app's own Koin
 * graph and a local backend. Navigation events travel through a channel on
 * FortuneNavigationViewModel. sent() drains the main looper before taking at most one event, so
 * each check sees only what the last call posted. The purchase screen is driven by emitting
 * billing states through PurchaseUpdateCollector, and the content store by a profile flow the test
 * controls. The server tests use the real FortuneRepository from the global Koin context.
 */
package app.fortune

import android.os.Looper
import app.billing2.PurchaseState
import app.calendar.data.AppPrefs
import app.factory2.PurchaseContentArgs
import app.factory2.PurchaseFortuneArgs
import app.fortune.mapper.toFortuneResult
import app.fortune.navigation.FortuneNavigationTarget
import app.fortune.navigation.FortuneNavigationViewModel
import app.fortune3.FortuneStore.FortuneState
import app.repository.FortuneRepository
import app.repository.ProfileProvider
import com.evritro.totsuura.data.source.api.model.FortuneResultResponse
import com.evritro.totsuura.model.ad.Banner
import com.evritro.totsuura.model.exception.ApiException
import com.evritro.totsuura.model.exception.RequireProfileException
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import com.evritro.totsuura.model.fortune.FortuneResult
import com.evritro.totsuura.model.profile.Profile
import com.evritro.totsuura.model.res.ConstStringResource
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Host
import yd.PurchaseUpdateCollector
import yd.PurchaseViewModel
import java.time.LocalDate

/** The rules under the Fortune tab's purchase and content screens: navigation, purchase states, the content's store and its server call. */
@RunWith(RobolectricTestRunner::class)
class FortuneScreenRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Touches Host.backend before any test runs; the server test later builds its expected
            // banner address from the backend's port.
            Host.backend
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task queued on the main looper, so posted navigation and state changes have
     * happened before a check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A paid HOSHI product; the id and logic can be changed to name one the server doesn't know.
     */
    private fun product(id: String = "com.evritro.totsuura.fortune.hoshi1", logic: String = "4") = FortuneProduct(
        id, true, Counsellor.HOSHI, ConstStringResource("header"), ConstStringResource("title"), ConstStringResource("description"), null,
        FortuneProduct.Content.Paid(id, FortuneProduct.Content.Paid.Params("birth", logic, logic, "1")),
    )

    /**
     * verified defaults to purchased, so only an explicit false gives a bought but unverified
     * receipt.
     */
    private fun detail(purchased: Boolean, verified: Boolean = purchased) =
        FortuneProductDetail(product(), FortuneProductDetail.Receipt.Purchase(product().id, "￥1,200", purchased, verified))

    private fun FortuneNavigationViewModel.sent(): Any? {
        idle()
        // tryReceive doesn't wait: it gives null when nothing was sent.
        return navigationEvents.tryReceive().getOrNull()
    }

    @Test
    fun productsGoOnOnlyFromTheListOrTheirPurchaseScreen() {
        val navigation = FortuneNavigationViewModel()
        // Before the tab shows a screen nothing is sent.
        navigation.navigateToProduct(detail(purchased = false))
        assertNull(navigation.sent())
        navigation.targetState.value = FortuneNavigationTarget.TOP
        // At TOP, an unbought product opens its purchase screen and a bought one opens its
        // content.
        navigation.navigateToProduct(detail(purchased = false))
        assertEquals(PurchaseFortuneArgs::class, navigation.sent()!!::class)
        navigation.navigateToProduct(detail(purchased = true))
        assertEquals(PurchaseContentArgs::class, navigation.sent()!!::class)
        // On the purchase screen only a verified purchase goes on to the content.
        navigation.navigateTo(FortuneNavigationTarget.PURCHASE)
        navigation.navigateToProduct(detail(purchased = true, verified = false))
        assertNull(navigation.sent())
        navigation.navigateToProduct(detail(purchased = true))
        assertEquals(PurchaseContentArgs::class, navigation.sent()!!::class)
        navigation.navigateTo(FortuneNavigationTarget.TOP)
        // navigateTo sends the target itself as the event.
        assertEquals(FortuneNavigationTarget.TOP, navigation.sent())
    }

    @Test
    fun thePurchaseScreenFollowsTheBillingStateAndHoldsBackWhileBusy() = runBlocking {
        val navigation = FortuneNavigationViewModel().apply { targetState.value = FortuneNavigationTarget.PURCHASE }
        // The screen navigates through the same view model, so its events show up in
        // navigation.sent().
        val screen = PurchaseViewModel().apply { repository = navigation }
        val updates = PurchaseUpdateCollector(detail(purchased = false), screen, navigation)
        // Each emitted billing state changes the price text: first the verifying label, then the
        // price from the receipt, then the purchased label.
        updates.emit(PurchaseState.VERIFYING)
        idle()
        assertEquals("確認中", screen.priceText.value.getString(RuntimeEnvironment.getApplication()))
        updates.emit(PurchaseState.NONE)
        idle()
        assertEquals("￥1,200", screen.priceText.value.getString(RuntimeEnvironment.getApplication()))
        // Going back to NONE sends no navigation event.
        assertNull(navigation.sent())
        updates.emit(PurchaseState.PURCHASED)
        idle()
        assertEquals("購入済み", screen.priceText.value.getString(RuntimeEnvironment.getApplication()))
        // Reaching PURCHASED moves on to the content without any further call.
        assertEquals(PurchaseContentArgs::class, navigation.sent()!!::class)
        // Back is ignored while a purchase runs.
        screen.purchasing.value = true
        screen.handleBackPressed()
        assertNull(navigation.sent())
        screen.purchasing.value = false
        screen.handleBackPressed()
        assertEquals(FortuneNavigationTarget.TOP, navigation.sent())
    }

    @Test
    fun theContentWaitsForMyProfileAndReloadsWhenOneIsSaved() = runBlocking {
        val profile = MutableStateFlow<Profile?>(null)
        val asked = mutableListOf<FortuneProduct>()
        val result = FortuneResult("overall", "love", "work", null)
        // Delegates to the app's repository and replaces only requestFortune, which returns a
        // fixed result and records each product it is asked for.
        val repository = object : FortuneRepository by GlobalContext.get().get<FortuneRepository>() {
            override suspend fun requestFortune(product: FortuneProduct) = result.also { asked += product }
        }
        val store = FortuneContentWatchCaseImpl(object : ProfileProvider {
            override fun profileFlow() = profile
        }, repository)
        store.requestFortune(product(), this)
        store.fetchCalendars()
        // With no profile, the store stays idle and never asks.
        assertEquals(FortuneState.Idle, store.calendars.value!!.value)
        assertEquals(emptyList<FortuneProduct>(), asked)
        profile.value = Profile("Hanako", LocalDate.of(1990, 1, 1))
        // Ten yields give the store's collector turns on runBlocking's thread to see the profile
        // and make the request.
        repeat(10) { kotlinx.coroutines.yield() }
        assertEquals(FortuneState.Fortune(result), store.calendars.value!!.value)
        // The product is asked for exactly once.
        assertEquals(listOf(product()), asked)
        coroutineContext.cancelChildren()
    }

    @Test
    fun theServersFortuneNeedsMyProfileAndTheProductItNames() = runBlocking {
        val repository = GlobalContext.get().get<FortuneRepository>()
        try {
            // Without a stored profile the request must throw; reaching the next line fails the
            // test.
            repository.requestFortune(product())
            error("asked without a profile")
        } catch (e: RequireProfileException) {
        }
        val prefs = GlobalContext.get().get<AppPrefs>()
        // Saving a name and birthday in AppPrefs is enough for the next request to go out.
        prefs.myProfileName = "Hanako"
        prefs.myProfileBirthday = LocalDate.of(1990, 1, 2)
        val fortune = repository.requestFortune(product())
        assertTrue(fortune.text1, fortune.text1.startsWith("Hanakoさんの"))
        // The banner image address is built from the backend's port.
        assertEquals(Banner("http://localhost:${Host.backend.port}/content/banner.png", "https://static.example/fortune/hoshi"), fortune.banner)
        // A product the server doesn't know gets no texts.
        try {
            // An unknown id with logic 99 must be refused with the server's 404 status.
            repository.requestFortune(product(id = "unknown", logic = "99"))
            error("answered for an unknown product")
        } catch (e: ApiException) {
            assertEquals(404, e.httpStatus)
        }
    }

    @Test
    fun theFortuneMapperRefusesAFailedAnswerAndKeepsOnlyWholeBanners() {
        val answer = FortuneResultResponse.Result("a", "b", "c", FortuneResultResponse.Banner("image", null))
        // A banner missing its second field is dropped, so the result holds null.
        assertEquals(FortuneResult("a", "b", "c", null), FortuneResultResponse("OK", answer).toFortuneResult())
        try {
            // An NG status must throw instead of being mapped.
            FortuneResultResponse("NG", answer).toFortuneResult()
            error("a failed answer was mapped")
        } catch (e: ApiException) {
        }
    }
}
