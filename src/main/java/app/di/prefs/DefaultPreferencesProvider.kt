/*
 * Koin definition returning the app's private SharedPreferences, bound by PreferencesModule as its
 * SharedPreferences singleton.
 */
package app.di.prefs

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides the app's default SharedPreferences. */
internal object DefaultPreferencesProvider : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences {
                val app = scope.get<Context>()
                // Package name plus "_preferences" is the file Android's default preferences use.
                return app.getSharedPreferences("${app.getPackageName()}_preferences", Context.MODE_PRIVATE)
            }
}
