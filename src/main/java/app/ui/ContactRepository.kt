package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that leave the app for the store.
 */
class ContactRepository(private val context: Context) {
    /**
     * The app's page in the store (update, review).
     */
    val intent: Intent
        get() = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))

    /**
     * The app whose system notification settings the notification list opens.
     */
    val target: String
        get() = context.packageName
}
