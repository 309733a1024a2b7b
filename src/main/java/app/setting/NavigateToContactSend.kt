/*
 * Wraps the message given at construction in contact send directions and sends them into the view
 * model's navigation channel, suspending during send.
 */
package app.setting

import app.navigation.ContactSendDirections
import com.evritro.totsuura.model.contacts.ContactsMessage

class NavigateToContactSend(
    private val viewModel: SettingNavigationViewModel,
    private val message: ContactsMessage
) {
    suspend fun navigate() {
        viewModel.navigationChannel.send(
            ContactSendDirections(message)
        )
    }
}
