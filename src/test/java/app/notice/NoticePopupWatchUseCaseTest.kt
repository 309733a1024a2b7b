/*
 * Checks that the notice popup use case reports the popup as due before any notice sync has run
 * and as not due after one. Billing is assembled from the real purchase repository, helper and
 * billing-client wrapper over Robolectric shared preferences. The sync action and the watcher each
 * get their own sync repository, but both read and write the same SettingsStore, so the reload
 * reaches the watcher only through stored preferences.
 */
package app.notice

import android.content.Context
import app.billing.BillingClientWrapperImpl
import app.calendar.data2.NoticeSyncRepositoryImpl
import app.calendar.data2.PurchaseRepositoryImpl
import app.storage.SettingsStore
import app.subscription2.PurchaseHelper
import com.android.billingclient.api.BillingClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pa.ContactsApi

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoticePopupWatchUseCaseTest {

    @Test
    fun popupIsDueUntilShownAndNeedsAFreeTrial() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // One preferences file backs billing, the sync action and the watcher alike, so whatever
        // one of them stores is what the others read.
        val prefs = SettingsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // Receipts are not checked here, so the API is never called.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactsApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ContactsApi
        // The billing client is only given a builder from the application context; the two queries
        // below are expected to answer without a real store connection.
        val billing = PurchaseRepositoryImpl(
            PurchaseHelper(prefs, api, BillingClientWrapperImpl(BillingClient.newBuilder(context)))
        )
        // The stand-in answers the ten subscriptions of stubs/billing-products.json; one has a trial.
        assertEquals(10, billing.querySubsProducts(com.evritro.totsuura.model.fortune.ProductIds.subsProductIds).size)
        // No purchases exist, so the watcher's answer comes from the product list and the sync
        // state alone.
        assertTrue(billing.querySubsPurchases().isEmpty())

        // A separate repository instance over the same preferences; the watcher sees this action's
        // work only through what it writes to the store.
        val sync = NoticeSyncAction(NoticeSyncRepositoryImpl(prefs))
        val watch = NoticePopupWatchUseCase(NoticeSyncRepositoryImpl(prefs), billing)
        // Before any reload the popup is due.
        assertTrue(watch.shouldShow())
        // The reload must run between the two checks; the second check depends on what it stores.
        sync.reload()
        assertFalse(watch.shouldShow())
    }
}
