/*
 * Forwards the stored error to the view model's retry channel.
 */
package app.subscription.appeal

class SetupErrorContinuation(
    private val error: Throwable,
    private val viewModel: SubscriptionAppealViewModel,
) {
    suspend operator fun invoke() = viewModel.retryChannel.send(error)
}
