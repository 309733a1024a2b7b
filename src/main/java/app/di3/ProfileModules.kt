/*
 * Declares a single PurchaseHelper built from preferences, a contacts API and a billing API, and a
 * single SubscriptionHelper that receives that same PurchaseHelper instance.
 */
package app.di3

import pa.ContactsApi
import app.billing.BillingApi
import app.calendar.data.AppPrefs
import org.koin.dsl.module
import app.subscription2.PurchaseHelper
import app.subscription2.SubscriptionHelper

object ProfileModules {
    val module = module {
        single {
            PurchaseHelper(
                preferences = get<AppPrefs>(),
                api = get<ContactsApi>(),
                billingClient = get<BillingApi>(),
            )
        }
        single {
            SubscriptionHelper(
                repository = get<PurchaseHelper>(),
            )
        }
    }
}
