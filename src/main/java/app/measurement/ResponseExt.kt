/*
 * Unwraps a Retrofit response into its body, or throws an ApiException that carries the HTTP
 * status code.
 */
package app.measurement

import com.evritro.totsuura.model.exception.ApiException
import retrofit2.Response

/**
 * The body of a successful response; an unsuccessful one, or one without a body, throws
 * [ApiException] with the HTTP status.
 */
fun <T> Response<T>.bodyOrThrow(): T {
    if (!isSuccessful) throw ApiException("HTTP ${code()} ${message()}", code())
    // A successful response with an empty body also throws.
    return body() ?: throw ApiException("Response body was null.", code())
}
