package app.di.prefs

import android.content.SharedPreferences
import app.preferences.shared.SharedPreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides PreferencesStore. */
internal object PreferencesStoreProvider : (Scope, ParametersHolder) -> SharedPreferencesStore {
    /**
     * Depends on the SharedPreferences single from PreferencesModule, so both modules must be
     * loaded together.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferencesStore =
        SharedPreferencesStore(scope.get<SharedPreferences>())
}
