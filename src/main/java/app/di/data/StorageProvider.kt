/*
 * Koin definition that builds a StringResolver from the Context resolved in the scope, used by
 * DataModule's StringResolver singleton.
 */
package app.di.data

import android.content.Context
import app.common.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides StringResolver. */
internal object StorageProvider : (Scope, ParametersHolder) -> StringResolver {
    override fun invoke(scope: Scope, params: ParametersHolder): StringResolver = StringResolver(scope.get<Context>())
}
