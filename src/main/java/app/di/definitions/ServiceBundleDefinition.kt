package app.di.definitions

import android.content.Context
import app.notification.LocalNotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceBundleDefinition {
    /**
     * The untyped get() calls are resolved by their parameter types (NotificationRepository,
     * LocalEventSource).
     */
    val instance: Scope.(ParametersHolder) -> LocalNotificationManager = {
        LocalNotificationManager(get<Context>(), get(), get())
    }
}
