/*
 * Builds a SubscriptionAppealViewModel for Koin's factory registration, pulling four dependencies
 * from the requesting scope; parameters passed at injection are not used.
 */
package app.di6

import app.subscription.appeal.SubscriptionAppealViewModel
import billing.ProductQuery
import billing.PurchaseChecker
import calendar.source.CalendarFeed
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile2.ProfileRepository

/**
 * Koin definition for [SubscriptionAppealViewModel], resolving its dependencies from the scope.
 */
internal object ComposedViewModelFactory : (Scope, ParametersHolder) -> SubscriptionAppealViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriptionAppealViewModel {
        // Each scope.get resolves by type and throws if no definition is registered; the
        // CalendarFeed instance fills the parameter named settings.
        return SubscriptionAppealViewModel(
            billingRepository = scope.get<ProductQuery>(),
            purchaseVerifier = scope.get<PurchaseChecker>(),
            settings = scope.get<CalendarFeed>(),
            profileRepository = scope.get<ProfileRepository>(),
        )
    }
}
