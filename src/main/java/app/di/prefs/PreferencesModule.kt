/*
 * Koin module of three preference singletons; AppPrefs depends on the SharedPreferences binding
 * below it, which works because Koin resolves lazily on first request.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.calendar.data.AppPrefs
import app.calendar.data.FortuneStore
import org.koin.core.module.Module
import org.koin.dsl.module

/** Preferences bindings backed by SharedPreferences. */
object PreferencesModule {
    val module: Module = module {
        single<AppPrefs>(definition = PreferencesStoreProvider)
        single<FortuneStore>(definition = CalendarPreferencesProvider)
        single<SharedPreferences>(definition = DefaultPreferencesProvider)
    }
}
