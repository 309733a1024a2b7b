/*
 * Deletes a notification through the repository; a failure's exception goes to the error channel,
 * and success goes back through the navigator.
 */
package notification.args

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.notification.Notification

class DeleteNotificationEffect(
    private val viewModel: SettingNotificationCustomizeSettingViewModel,
    private val notification: Notification,
) {
    suspend fun invoke() {
        when(val it = viewModel.repository.delete(notification)) {
            is Try.Failure -> viewModel.errorChannel.send(it.exception)
            is Try.Success -> goBack()
        }
    }

    private fun goBack() {
        // Does nothing while initialize has not set a navigator.
        viewModel.navigator?.handleBackPressed()
    }
}
