package com.evritro.totsuura.core.ui.notification

import app.notification.LocalNotificationManager
import jk.a_2
import jk.b_2

/**
 * Resolves LocalNotificationManager from the component's own scope when it has one, else from the
 * global Koin.
 */
class AlarmServiceLookup(private val koinComponent: a_2) : () -> LocalNotificationManager {
    override fun invoke(): LocalNotificationManager =
        (if (koinComponent is b_2) {
            koinComponent.a()
        } else {
            koinComponent.getKoin().a.b
        }).a(null, LocalNotificationManager::class, null)
}
