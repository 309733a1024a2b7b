/*
 * Lazy initializer that resolves LocalNotificationManager for a Koin component. It uses the
 * component's own scope when the component is a KoinScopeComponent, and otherwise the global Koin
 * instance, with no qualifier or parameters.
 */
package com.evritro.totsuura.core.ui.notification

import app.notification.LocalNotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class AlarmServiceLookup(private val koinComponent: KoinComponent) : () -> LocalNotificationManager {
    override fun invoke(): LocalNotificationManager =
        if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(LocalNotificationManager::class, null, null)
        } else {
            koinComponent.getKoin().get(LocalNotificationManager::class, null, null)
        }
}
