/*
 * Reloads screen data by delegating to the view model's loadData.
 */
package app.subscription.appeal

class RefreshContinuation(private val viewModel: SubscriptionAppealViewModel) {
    suspend operator fun invoke() {
        viewModel.loadData()
    }
}
