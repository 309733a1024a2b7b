/*
 * Suspends, then returns the outcome wrapped in Try, with no payload on success.
 */
package notice

import com.evritro.totsuura.model.common.Try

/** Fetches the notices from the server. */
interface NoticeRefreshApi {
    suspend fun refresh(): Try<Unit>
}
