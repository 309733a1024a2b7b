/*
 * Gives Koin the FirebaseAnalytics instance that the library keeps for the Context resolved from
 * the container.
 */
package app.di.definitions

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAnalyticsDefinition {
    val instance: Scope.(ParametersHolder) -> FirebaseAnalytics = { FirebaseAnalytics.getInstance(get<Context>()) }
}
