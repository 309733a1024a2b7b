/*
 * Asks for delete confirmation by sending a cancelable yes/no text dialog into the view model's
 * dialog channel; only yes does work, through a ConfirmDeleteYesAction bound to the same view
 * model.
 */
package notification.args

import com.evritro.totsuura.R
import com.evritro.totsuura.model.res.ResStringResource
import dialog.EmptyDismissListener
import dialog.EmptyNoListener
import dialog.TextDialogViewData

class ConfirmDeleteEffect(
    private val viewModel: SettingNotificationCustomizeSettingViewModel,
) {
    suspend fun invoke() {
        // The channel is conflated, so an earlier dialog not yet received is replaced rather than
        // queued.
        viewModel.dialogChannel.send(
            TextDialogViewData(
                title = null,
                message = ResStringResource(R.string.message_confirm_delete),
                cancelable = true,
                onDismiss = EmptyDismissListener,
                negativeButton = TextDialogViewData.Button(
                    label = ResStringResource(R.string.no),
                    listener = EmptyNoListener,
                ),
                positiveButton = TextDialogViewData.Button(
                    label = ResStringResource(R.string.yes),
                    listener = ConfirmDeleteYesAction(
                        viewModel = viewModel,
                    ),
                )
            )
        )
    }
}
