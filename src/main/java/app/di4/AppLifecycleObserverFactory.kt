/*
 * Koin factory that assembles AppLifecycleObserverImpl from six dependencies, each looked up in
 * the given scope by its constructor parameter's type. ModuleRegistry registers it as a single, so
 * the result is created once and then reused.
 */
package app.di4

import com.evritro.totsuura.AppLifecycleObserverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppLifecycleObserverFactory : (Scope, ParametersHolder) -> AppLifecycleObserverImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppLifecycleObserverImpl =
        AppLifecycleObserverImpl(
            startupTasks = scope.get(),
            cacheController = scope.get(),
            alarmScheduler = scope.get(),
            syncer = scope.get(),
            notificationCanceller = scope.get(),
            scope = scope.get(),
        )
}
