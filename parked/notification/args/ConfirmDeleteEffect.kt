package notification.args

import com.evritro.totsuura.R
import com.evritro.totsuura.model.res.ResStringResource
import dialog.EmptyDismissListener
import dialog.EmptyNoListener
import dialog.TextDialogViewData

class ConfirmDeleteEffect(
    private val viewModel: SettingNotificationCustomizeSettingViewModel,
) {
    /**
     * Only queues the dialog; nothing is deleted until the yes button runs its action. Because the
     * channel is conflated, a newer dialog replaces one not yet shown.
     */
    suspend fun invoke() {
        viewModel.dialogChannel.send(
            TextDialogViewData(
                message = ResStringResource(R.string.message_confirm_delete),
                onDismiss = EmptyDismissListener,
                noButton = TextDialogViewData.Button(
                    title = ResStringResource(R.string.no),
                    event = EmptyNoListener,
                ),
                yesButton = TextDialogViewData.Button(
                    title = ResStringResource(R.string.yes),
                    event = ConfirmDeleteYesAction(
                        viewModel = viewModel,
                    ),
                )
            )
        )
    }
}
