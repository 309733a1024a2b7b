/*
 * Koin definition that wraps the module's SharedPreferences singleton in a SettingsStore, which
 * PreferencesModule exposes as AppPrefs.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.storage.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides PreferencesStore. */
internal object PreferencesStoreProvider : (Scope, ParametersHolder) -> SettingsStore {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsStore =
        SettingsStore(scope.get<SharedPreferences>())
}
