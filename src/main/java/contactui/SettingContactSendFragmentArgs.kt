/*
 * Holds the contact send screen's navigation argument and rebuilds it from a Bundle under the key
 * "message".
 */
package contactui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evritro.totsuura.model.contacts.ContactsMessage

/**
 * The contact send screen's arguments (nav_setting's contactSendFragment), as Safe Args gives them:
 * the message to confirm, null when none is handed.
 */
data class SettingContactSendFragmentArgs(val message: ContactsMessage? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingContactSendFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the serialized
            // ContactsMessage with the app's classes.
            bundle.classLoader = SettingContactSendFragmentArgs::class.java.classLoader
            // getSerializable(String) is deprecated from API 33; a missing key gives null, while a
            // value of another type fails the cast with ClassCastException.
            @Suppress("DEPRECATION")
            return SettingContactSendFragmentArgs(bundle.getSerializable("message") as ContactsMessage?)
        }
    }
}
