/*
 * Activates the view model's profile source, then dismisses through its repository, in that order,
 * each time it is invoked.
 */
package app.main.top

import com.evritro.totsuura.feature.main.ui.top.TopViewModel

/**
 * Coroutine body launched by TopViewModel.handleCalendarPermission.
 */
class HandleCalendarPermissionCoroutine(
    private val viewModel: TopViewModel
) {
    suspend operator fun invoke() {
        viewModel.profileSource.activate()
        viewModel.repository.dismiss()
    }
}
