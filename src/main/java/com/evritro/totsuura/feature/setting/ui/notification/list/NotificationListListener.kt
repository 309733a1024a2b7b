/*
 * Routes taps from the notification list to the list fragment's view model. Subscribe either
 * subscribes all while editing or opens a blank setting screen. A row tap opens that
 * notification's setting, and the setting button opens the notification setting for the contact
 * repository's target.
 */
package com.evritro.totsuura.feature.setting.ui.notification.list

import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.launch

class NotificationListListener internal constructor(
    private val fragment: SettingNotificationListFragment,
) : SettingNotificationListController.Listener {
    override fun onSubscribeClick() {
        val viewModel = fragment.viewModel
        // Only an explicit true counts as editing; a null state value or null flag takes the
        // navigation branch, and a null navigationViewModel makes either navigation call do
        // nothing.
        if (viewModel.uiState.state.value?.isEditing == true) {
            viewModel.viewModelScope.launch {
                viewModel.subscribeAll(viewModel)
            }
        } else {
            // No notification given: the setting screen opens for a new one
            viewModel.navigationViewModel?.navigateToNotificationSetting(null)
        }
    }

    override fun onNotificationClick(notification: Notification) {
        fragment.viewModel.navigationViewModel?.navigateToNotificationSetting(notification)
    }

    override fun onNotificationSettingClick() {
        fragment.openNotificationSetting(fragment.contactRepository.target)
    }
}
