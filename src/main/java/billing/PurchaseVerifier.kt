/*
 * Verifies a purchase, either directly as a Boolean or through a suspending call.
 */
package billing

import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try

interface PurchaseVerifier {

    fun verify(purchase: Purchase): Try<Boolean>

    suspend fun verifyAsync(purchase: Purchase): Try<Unit>
}
