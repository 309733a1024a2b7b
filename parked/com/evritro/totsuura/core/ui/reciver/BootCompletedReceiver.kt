package com.evritro.totsuura.core.ui.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.Logger
import app.notification.LocalNotificationManager
import jk.a_2

/**
 * Re-registers alarms after device reboot.
 */
class BootCompletedReceiver : BroadcastReceiver(), a_2 {
    private val bootService: LocalNotificationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BootServiceLookup(this))

    override fun onReceive(contxt: Context, intent: Intent) {
        Logger.d("Received boot receiver: $intent")
        // Other actions reaching this receiver are ignored.
        if (intent.action != "android.intent.action.BOOT_COMPLETED") return
        bootService.resetAlarms()
    }
}
