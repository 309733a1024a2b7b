/*
 * Signals the top screen's review event, suspending until the UI receives it.
 */
package feature.setting.contact

internal class NavigateToReviewRoutine(private val viewModel: SettingContactTopViewModel) {
    suspend fun run() {
        viewModel.reviewChannel.send(Unit)
    }
}
