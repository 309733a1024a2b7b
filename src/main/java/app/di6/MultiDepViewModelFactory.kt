/*
 * Builds a SubscriptionFortuneViewModel for Koin's factory registration, resolving three
 * dependencies from the requesting scope; parameters passed at injection are not used.
 */
package app.di6

import app.counsellor.CounsellorSubscriptionSource
import app.webview.WebViewModelCore
import fortune.SubscriptionFortuneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile2.ProfileRepository

/**
 * Koin definition for [SubscriptionFortuneViewModel], resolving its dependencies from the scope.
 */
internal object MultiDepViewModelFactory : (Scope, ParametersHolder) -> SubscriptionFortuneViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriptionFortuneViewModel {
        // The WebViewModelCore instance fills fortuneActions and the counsellor source fills
        // subscriptionRepository; a missing definition makes scope.get throw.
        return SubscriptionFortuneViewModel(
            profileRepository = scope.get<ProfileRepository>(),
            subscriptionRepository = scope.get<CounsellorSubscriptionSource>(),
            fortuneActions = scope.get<WebViewModelCore>(),
        )
    }

}
