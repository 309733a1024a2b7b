package com.evritro.totsuura.core.ui.reciver

import app.notification.LocalNotificationManager
import jk.a_2
import jk.b_2

/**
 * Same lookup as AlarmServiceLookup, for the boot receiver.
 */
class BootServiceLookup(private val koinComponent: a_2) : () -> LocalNotificationManager {
    override fun invoke(): LocalNotificationManager =
        (if (koinComponent is b_2) {
            koinComponent.a()
        } else {
            koinComponent.getKoin().a.b
        }).a(null, LocalNotificationManager::class, null)
}
