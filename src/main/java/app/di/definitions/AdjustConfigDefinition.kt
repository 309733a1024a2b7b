/*
 * Builds the AdjustConfig that Koin hands out. It uses the Context from the container, the
 * production environment and verbose SDK logging.
 */
package app.di.definitions

import android.content.Context
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdjustConfigDefinition {
    val instance: Scope.(ParametersHolder) -> AdjustConfig = {
        val config = AdjustConfig(get<Context>(), "YOUR_ADJUST_APP_TOKEN", "production")
        config.setLogLevel(LogLevel.VERBOSE)
        config
    }
}
