/*
 * Koin definition that builds a LocaleResolver from the scope's Context; DataModule registers it
 * as the LocaleResolver singleton.
 */
package app.di.data

import android.content.Context
import app.common.LocaleResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides LocaleResolver. */
internal object FileStorageProvider : (Scope, ParametersHolder) -> LocaleResolver {
    override fun invoke(scope: Scope, params: ParametersHolder): LocaleResolver = LocaleResolver(scope.get<Context>())
}
