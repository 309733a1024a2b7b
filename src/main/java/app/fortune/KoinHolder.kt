package app.fortune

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
}
