/*
 * Koin definition that builds a PurchaseSubsViewModel from the scope's ProductQuery,
 * PurchaseChecker and Tracker; it ignores the passed parameters, and each dependency must already
 * be defined or resolution fails.
 */
package app.contacts.di

import app.analytics2.Tracker
import app.purchase.PurchaseSubsViewModel
import billing.ProductQuery
import billing.PurchaseChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactsDetailViewModelFactory :
    (Scope, ParametersHolder) -> PurchaseSubsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PurchaseSubsViewModel =
        PurchaseSubsViewModel(
            scope.get<ProductQuery>(),
            scope.get<PurchaseChecker>(),
            scope.get<Tracker>(),
        )
}
