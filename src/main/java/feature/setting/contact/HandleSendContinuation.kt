/*
 * Sends a contact message through the send screen's sender. On success it navigates to the
 * completed screen. On failure it hands the exception to the view model's conflated failure
 * channel.
 */
package feature.setting.contact

import app.setting.NavigateToContactCompleted
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.contacts.ContactsMessage

// Message sending
internal class HandleSendContinuation(
    private val viewModel: SettingContactSendViewModel,
    private val message: ContactsMessage
) {
    suspend fun run() {
        when (val result = viewModel.sender.send(message)) {
            is Try.Success -> {
                // Nothing happens when no navigator has been attached.
                viewModel.navigator?.let { NavigateToContactCompleted(it).navigate() }
            }
            is Try.Failure -> viewModel.failureChannel.send(result.exception)
        }
    }
}
