/*
 * Copies the restoring flag into the view model's restoring state.
 */
package app.subscription.appeal

class SetupLoadingContinuation(private val viewModel: SubscriptionAppealViewModel) {
    suspend operator fun invoke(restoring: Boolean) {
        viewModel.restoring.value = restoring
    }
}
