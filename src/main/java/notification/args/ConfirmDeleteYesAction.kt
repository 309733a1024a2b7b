package notification.args

import androidx.lifecycle.viewModelScope
import app.coroutine.launchWithLoading

class ConfirmDeleteYesAction(
    private val viewModel: SettingNotificationCustomizeSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        // The notification is captured when the button is pressed, so later edits to the state do
        // not change what is deleted.
        val current = viewModel.notificationState.value ?: return
        // Runs in the view model's scope with loading passed as the loading flag, so
        // the work is cancelled if the view model is cleared.
        viewModel.viewModelScope.launchWithLoading(
            viewModel.loading,
            {
                DeleteNotificationEffect(
                    viewModel = viewModel,
                    notification = current,
                ).invoke()
            }
        )
    }
}
