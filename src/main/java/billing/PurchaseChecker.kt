/*
 * Checks a purchase, either directly as a Boolean or as a suspending call.
 */
package billing

import com.android.billingclient.api.Purchase
import com.evritro.totsuura.model.common.Try

interface PurchaseChecker {

    fun check(purchase: Purchase): Try<Boolean>

    suspend fun checkAsync(purchase: Purchase): Try<Unit>
}
