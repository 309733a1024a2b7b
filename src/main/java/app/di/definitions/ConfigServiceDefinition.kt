/*
 * Supplies the app's Tracker as an AdjustTracker. It is built from the Koin-held AdjustConfig,
 * FirebaseAnalytics and one more dependency that Koin resolves by type.
 */
package app.di.definitions

import app.analytics2.AdjustTracker
import app.analytics2.Tracker
import com.adjust.sdk.AdjustConfig
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigServiceDefinition {
    val instance: Scope.(ParametersHolder) -> Tracker = {
        AdjustTracker(get<AdjustConfig>(), get<FirebaseAnalytics>(), get())
    }
}
