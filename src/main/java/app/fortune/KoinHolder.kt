package app.fortune

import android.content.Context
import app.common.LocaleResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object KoinHolder : KoinComponent {
    /**
     * Resolved from Koin once, on first access. Synchronized so concurrent first reads get the
     * same instance.
     */
    val settingsLazy: Lazy<LocaleResolver> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * The application context Koin holds, for resolving strings outside a view.
     */
    val appContext: Context
        get() = get()
}
