package pa

import app.config.AppLanguage
import com.evritro.totsuura.data.source.api.model.NoticeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Notices (Retrofit "retrofit_json" in di/DataModule.kt). The tree names no path; this is a plain
 * one. The language goes as its short code (AppLanguage.toString() is its value).
 */
interface NoticeApi {

    @GET("notices")
    suspend fun getNotices(@Query("language") language: AppLanguage): Response<NoticeResponse>
}
