/*
 * Two GET endpoints that return raw Retrofit Responses, so callers inspect the HTTP status and
 * body themselves.
 */
package pa

import app.config.AppLanguage
import com.evritro.totsuura.data.source.api.model.NoticeResponse
import com.evritro.totsuura.data.source.file_storage_impl.response.FortuneProductsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Notices and the fortune products JSON (Retrofit "retrofit_json" in di/DataModule.kt). The tree
 * names no paths; these are plain ones. The language goes as its short code (AppLanguage.toString() is its value).
 */
interface NoticeApi {

    /**
     * A non-2xx reply still comes back as a Response rather than an exception, and body() is then
     * null, so check isSuccessful first.
     */
    @GET("notices")
    suspend fun getNotices(@Query("language") language: AppLanguage): Response<NoticeResponse>

    /**
     * Takes no parameters and follows the same Response handling as getNotices.
     */
    @GET("products")
    suspend fun getFortuneProducts(): Response<FortuneProductsResponse>
}
