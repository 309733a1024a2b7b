/*
 * Receiver that, on BOOT_COMPLETED, calls resetAlarms on a LocalNotificationManager resolved
 * lazily from Koin. The work runs in a new coroutine on the IO dispatcher. The broadcast is held
 * open with goAsync and released once the call ends.
 */
package com.evritro.totsuura.core.ui.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.Logger
import app.notification.LocalNotificationManager
import app.notification.resetAlarms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class BootCompletedReceiver : BroadcastReceiver(), KoinComponent {
    private val bootService: LocalNotificationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BootServiceLookup(this))

    override fun onReceive(contxt: Context, intent: Intent) {
        Logger.d("Received boot receiver: $intent")
        // Any other action returns before goAsync is called and before the manager is resolved.
        if (intent.action != "android.intent.action.BOOT_COMPLETED") return
        // resetAlarms suspends on the store, so it runs off the main thread while the broadcast is
        // kept pending.
        val pending = goAsync()
        // A fresh scope is created for each broadcast; only the pending result ties its lifetime
        // to the broadcast.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                bootService.resetAlarms()
            } finally {
                // In finally, so the pending broadcast is finished even if resetAlarms throws.
                pending.finish()
            }
        }
    }
}
