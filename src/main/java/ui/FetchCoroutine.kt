/*
 * Asks the view model's repository to fetch calendars, suspending until that call returns.
 */
package ui

import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailViewModel

class FetchCoroutine(private val viewModel: FortuneTopDetailViewModel) {
    suspend fun invokeSuspend() {
        val vm = viewModel
        vm.repository.fetchCalendars()
    }
}
