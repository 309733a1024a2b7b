/*
 * Reads the notification setting screen's argument back out of a Bundle under the key data.
 */
package app.notification.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evritro.totsuura.model.notification.Notification

/**
 * The notification setting screen's arguments (nav_setting's notificationSettingFragment), as
 * Safe Args gives them: the notification to show, null when none is handed.
 */
data class NotificationArgs(val data: Notification? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationArgs {
            // Points the bundle at this class's loader so the serialized Notification's class can
            // be resolved.
            bundle.classLoader = NotificationArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return NotificationArgs(bundle.getSerializable("data") as Notification?)
        }
    }
}
