/*
 * Koin definition that builds a DefaultAppInfo with no dependencies; DataModule exposes it as the
 * AppInfo singleton.
 */
package app.di.data

import app.common.DefaultAppInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides AppInfo. */
internal object FortuneRepositoryProvider : (Scope, ParametersHolder) -> DefaultAppInfo {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultAppInfo = DefaultAppInfo()
}
