/*
 * Broadcast receiver that passes the intent's "id" extra to LocalNotificationManager.notifyAlarm,
 * and logs it first. The manager is resolved from Koin only on the first broadcast.
 */
package com.evritro.totsuura.core.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.Logger
import app.notification.LocalNotificationManager
import org.koin.core.component.KoinComponent

class NotificationAlarmReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * The synchronized lazy defers the Koin lookup until onReceive, so the receiver can be created
     * without a resolved manager.
     */
    private val alarmService: LocalNotificationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AlarmServiceLookup(this))

    override fun onReceive(contxt: Context, intent: Intent) {
        // A missing extra yields 0, and that 0 is still passed to notifyAlarm.
        val id = intent.getIntExtra("id", defaultId)
        Logger.d("Received alarm notif: $id")
        alarmService.notifyAlarm(id)
    }

    companion object {
        private const val defaultId = 0
    }
}
