/*
 * Checks how the Fortune tab builds its product list from a served catalogue and the billing
 * client's answers. The catalogue is mapped once from two counsellors' responses. Each load() runs
 * FortuneProductDetailListWatchUseCaseImpl over that catalogue and a fake billing client that
 * records every acknowledge and verify call. Store details exist for only two ids, so other
 * products show as errors. A purchase counts as bought only once its receipt has been verified.
 */
package app.fortune

import app.domain.FortuneProductRepository
import app.fortune.mapper.toFortuneProductList
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evritro.totsuura.data.source.file_storage_impl.response.FortuneProductsResponse
import com.evritro.totsuura.data.source.file_storage_impl.response.FortuneTellerResponse
import com.evritro.totsuura.data.source.file_storage_impl.response.ProductResponse
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import com.evritro.totsuura.model.fortune.FortuneProductDetail.Status
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repository.ProductBillingClient

/** The Fortune tab's product list rules: catalogue mapping, free entries, private products, receipts. */
@RunWith(RobolectricTestRunner::class)
class FortuneProductListRulesTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds one served product whose display id and product id are both the given id; api = null
     * gives one with no store section.
     */
    private fun served(id: String, public: Boolean = true, api: ProductResponse.Api? = ProductResponse.Api("d", "l", "r", "m")) =
        ProductResponse(api, ProductResponse.Display(id, public, "", "", null), id)

    /**
     * Of the five served products, the one from an unknown counsellor and the one with no api
     * section are dropped, which leaves three.
     */
    private val catalogue = toFortuneProductList(
        FortuneProductsResponse(
            listOf(
                FortuneTellerResponse("hoshi", listOf(served("a"), served("private", public = false), served("nodetails"), served("broken", api = null))),
                FortuneTellerResponse("someone", listOf(served("other"))),
            )
        )
    )

    /**
     * Fake billing client: store details exist only for a and private, each priced ￥500, and only
     * the ids asked for are returned.
     */
    private class Billing(val purchases: List<Purchase>) : ProductBillingClient {
        val acknowledged = mutableListOf<Purchase>()
        val verified = mutableListOf<Purchase>()
        override val purchasesFlow = emptyFlow<Purchase>()
        override val purchaseEvents = MutableSharedFlow<String>()
        override suspend fun querySubsProducts(skuList: List<String>) = emptyList<ProductDetails>()
        override suspend fun querySubsPurchases() = emptyList<Purchase>()
        override suspend fun queryInAppProducts(skuList: List<String>) = listOf("a", "private")
            .filter { it in skuList }
            .map { ProductDetails("""{"productId":"$it","type":"inapp","oneTimePurchaseOfferDetails":{"formattedPrice":"￥500"}}""") }
        override suspend fun queryInAppPurchases() = purchases
        override suspend fun verifySubsReceipt(purchase: Purchase) {}
        // Verification only records the purchase; isPurchased then answers true for that purchase
        // and for no other.
        override suspend fun verifyInAppReceipt(purchase: Purchase) { verified += purchase }
        override suspend fun acknowledgePurchase(purchase: Purchase) { acknowledged += purchase }
        override fun isPurchased(purchase: Purchase) = purchase in verified
        override fun isValidPurchase(purchase: Purchase) = false
    }

    /**
     * Builds an unacknowledged purchase in the billing library's JSON form, with a token made from
     * the id and an empty signature.
     */
    private fun purchase(id: String, state: Int) =
        Purchase("""{"productId":"$id","purchaseState":$state,"acknowledged":false,"purchaseToken":"t-$id"}""", "")

    /**
     * Loads once and returns the list. cancelChildren stops what consult started so runBlocking
     * can return, and the value read afterwards is the one the fetch left.
     */
    private fun load(counsellor: Counsellor, billing: Billing): List<FortuneProductDetail> = runBlocking {
        val store = FortuneProductDetailListWatchUseCaseImpl(billing, object : FortuneProductRepository {
            override suspend fun getFortuneProducts(counsellor: Counsellor) = catalogue.filter { it.counsellor == counsellor }
        })
        store.consult(counsellor, this)
        store.fetchCalendars()
        coroutineContext.cancelChildren()
        store.calendars.value!!.value!!
    }

    @Test
    fun theCatalogueKeepsKnownCounsellorsAndWholeProducts() {
        assertEquals(listOf("a", "private", "nodetails"), catalogue.map { it.id })
        assertEquals(setOf(Counsellor.HOSHI), catalogue.map { it.counsellor }.toSet())
        assertEquals(false, catalogue[1].isPublic)
    }

    @Test
    fun hoshiListsTheFreeEntryFirstAndHidesUnboughtPrivateProducts() {
        // With no purchases, the private product is hidden and the free entry leads the list.
        val list = load(Counsellor.HOSHI, Billing(emptyList()))
        assertEquals(listOf("tensei", "a", "nodetails"), list.map { it.product.id })
        assertEquals(FortuneProduct.Content.Free::class, list[0].product.content::class)
        assertEquals(FortuneProductDetail.Receipt.Purchase("a", "￥500", false, false), list[1].receipt)
        // A product the store has no details for shows as an error.
        assertEquals(Status.ERROR, list[2].status)
        // NORIKO has no products in the catalogue, so its list is empty, with no free entry
        // either.
        assertEquals(emptyList<FortuneProductDetail>(), load(Counsellor.NORIKO, Billing(emptyList())))
    }

    @Test
    fun boughtProductsAreAcknowledgedVerifiedAndPendingOnesWait() {
        val bought = purchase("private", Purchase.PurchaseState.PURCHASED)
        val pending = purchase("a", Purchase.PurchaseState.PENDING)
        // The third purchase names a product outside the catalogue and is neither acknowledged nor
        // verified.
        val billing = Billing(listOf(bought, pending, purchase("elsewhere", Purchase.PurchaseState.PURCHASED)))
        val list = load(Counsellor.HOSHI, billing).associate { it.product.id to it.status }
        // The pending purchase shows as verifying, and the bought private product now appears as
        // purchased.
        assertEquals(mapOf("tensei" to Status.NONE, "a" to Status.VERIFYING, "private" to Status.PURCHASED, "nodetails" to Status.ERROR), list)
        // Both catalogue purchases are acknowledged, but only the completed one is verified.
        assertEquals(listOf(bought, pending), billing.acknowledged)
        assertEquals(listOf(bought), billing.verified)
        // Once verified, its one-time flag keeps a later load from asking the server again.
        load(Counsellor.HOSHI, billing)
        assertEquals(listOf(bought), billing.verified)
    }
}
