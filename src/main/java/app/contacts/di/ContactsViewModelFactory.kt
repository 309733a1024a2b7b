/*
 * Koin definition that builds a PurchaseInappViewModel from the scope's ProductQuery,
 * PurchaseVerifier and Tracker; it ignores the passed parameters, and each dependency must already
 * be defined or resolution fails.
 */
package app.contacts.di

import app.analytics2.Tracker
import app.purchase.PurchaseInappViewModel
import billing.ProductQuery
import billing.PurchaseVerifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactsViewModelFactory :
    (Scope, ParametersHolder) -> PurchaseInappViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PurchaseInappViewModel =
        PurchaseInappViewModel(
            scope.get<ProductQuery>(),
            scope.get<PurchaseVerifier>(),
            scope.get<Tracker>(),
        )
}
