/*
 * Fetches the fortune products from the API, unwraps the response or throws, and maps the body to
 * domain products.
 */
package app.fortune

import app.fortune.mapper.toFortuneProductList
import com.evritro.totsuura.model.fortune.FortuneProduct
import pa.NoticeApi
import app.measurement.bodyOrThrow

/**
 * The fortune products JSON (FortuneProductsResponse) on the content host, as FortuneProducts.
 */
class FortuneDataSource(private val api: NoticeApi) {
    suspend fun fetchProducts(): List<FortuneProduct> = toFortuneProductList(api.getFortuneProducts().bodyOrThrow())
}
