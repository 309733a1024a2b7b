/*
 * Sends the given time to the view model's date channel, which feeds the date dialog events.
 */
package notification.args

import com.evritro.totsuura.model.notification.NotificationTime

class HandleClickDateEffect(
    private val viewModel: SettingNotificationCustomizeSettingViewModel,
    private val time: NotificationTime,
) {
    suspend fun invoke() {
        viewModel.dateChannel.send(time)
    }
}
