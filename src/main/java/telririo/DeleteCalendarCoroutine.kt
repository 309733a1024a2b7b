/*
 * Runs the delete reload on the view model and reports the outcome through its event channels. A
 * failure becomes an error event, and a success becomes the message that the default calendar was
 * deleted.
 */
package telririo

import com.evritro.totsuura.R
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.exception.RequireCalendarPermissionException
import com.evritro.totsuura.model.res.ResStringResource

class DeleteCalendarCoroutine(private val viewModel: SettingTelriRioViewModel) {
    suspend operator fun invoke() {
        // Both channels have the default rendezvous capacity, so each send suspends this coroutine
        // until the screen receives the event.
        when (val result = viewModel.deleteUseCase.reload()) {
            is Try.Failure -> {
                when {
                    // A missing calendar permission takes precedence: the original failure is
                    // dropped and RequireCalendarPermissionException is sent in its place.
                    !viewModel.permissionChecker.hasPermissions() -> {
                        viewModel.errorEvents.send(
                            RequireCalendarPermissionException()
                        )
                    }
                    else -> {
                        viewModel.errorEvents.send(result.exception)
                    }
                }
            }
            is Try.Success -> {
                viewModel.messageEvents.send(
                    ResStringResource(R.string.message_notify_delete_done_default_calendar)
                )
            }
        }
    }
}
