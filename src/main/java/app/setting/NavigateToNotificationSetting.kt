/*
 * Picks one of two notification screens from the given notification and sends its directions into
 * the view model's navigation channel.
 */
package app.setting

import app.navigation.NotificationCustomizeSettingDirections
import app.navigation.NotificationSettingDirections
import com.evritro.totsuura.model.notification.Notification

class NavigateToNotificationSetting(
    private val notification: Notification?,
    private val viewModel: SettingNavigationViewModel
) {
    suspend fun navigate() {
        notification?.let {
            // Only a present notification whose isCustomize is false goes to the plain settings
            // screen, receiving the non-null value.
            if (it.isCustomize.not()) {
                viewModel.navigationChannel.send(
                    NotificationSettingDirections(it)
                )
                // Returning here stops the fallback below from also sending, so exactly one
                // destination is emitted.
                return
            }
        }
        // Missing or customized notifications open the customize screen
        viewModel.navigationChannel.send(
            NotificationCustomizeSettingDirections(notification)
        )
    }
}
