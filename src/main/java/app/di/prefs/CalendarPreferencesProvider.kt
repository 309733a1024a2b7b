/*
 * Koin definition that opens the private "calendar_fortune" SharedPreferences file through Koin's
 * Android context and wraps it in a CalendarFortuneStore, registered as FortuneStore; Koin must be
 * started with an Android context.
 */
package app.di.prefs

import android.content.Context
import app.storage.CalendarFortuneStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides CalendarPreferences. */
internal object CalendarPreferencesProvider : (Scope, ParametersHolder) -> CalendarFortuneStore {
    override fun invoke(scope: Scope, params: ParametersHolder): CalendarFortuneStore =
        CalendarFortuneStore(scope.androidContext().getSharedPreferences("calendar_fortune", Context.MODE_PRIVATE))
}
