/*
 * Sends one fixed Counsellor constant into the view model's tabSyncChannel each time it is
 * invoked, taking no other input.
 */
package app.main.top

import com.evritro.totsuura.feature.main.ui.top.TopViewModel
import com.evritro.totsuura.model.fortune.Counsellor

/**
 * Coroutine body launched by TopViewModel.handleNoticePopupClickPositive.
 */
class HandleNoticePopupClickPositiveCoroutine(
    private val viewModel: TopViewModel
) {
    suspend operator fun invoke() {
        viewModel.tabSyncChannel.send(Counsellor.NORIKO)
    }
}
