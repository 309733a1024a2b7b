package pa

import com.evritro.totsuura.data.source.api.model.ContactsRequest
import com.evritro.totsuura.data.source.api.model.ContactsResponse
import com.evritro.totsuura.data.source.api.model.FortuneResultResponse
import com.evritro.totsuura.data.source.api.model.GetVersionResponse
import com.evritro.totsuura.data.source.api.model.VerifyReceiptRequest
import com.evritro.totsuura.data.source.api.model.UranaiCalendarResponse
import com.evritro.totsuura.data.source.api.model.VerifyReceiptResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's API (Retrofit "retrofit_api" in di/DataModule.kt). The tree names no paths; these are
 * plain ones.
 */
interface ContactsApi {

    /** Latest app version (force update check). */
    @GET("version")
    suspend fun fetchVersion(): Response<GetVersionResponse>

    /** Sends a contact (inquiry) message. */
    @POST("contacts")
    suspend fun postContacts(@Body request: ContactsRequest): Response<ContactsResponse>

    /** Verifies a Google Play receipt on the server. */
    @POST("receipt/verify")
    suspend fun verifyReceipt(@Body request: VerifyReceiptRequest): Response<VerifyReceiptResponse>

    /** The calendar's day fortunes for my profile (and the partner's, when saved). */
    @GET("calendar")
    suspend fun getCalendarFortunes(
        @Query("name") name: String,
        @Query("birth") birth: String,
        @Query("partner_name") partnerName: String?,
        @Query("partner_birth") partnerBirth: String?,
    ): Response<UranaiCalendarResponse>

    /** A paid product's fortune: the product's parameters and my profile. */
    @GET("fortune")
    suspend fun getFortuneResult(
        @Query("date") date: String,
        @Query("logic") logic: String,
        @Query("rw_menu") rwMenu: String,
        @Query("m") menuId: String,
        @Query("name") name: String,
        @Query("birth") birth: String,
    ): Response<FortuneResultResponse>
}
