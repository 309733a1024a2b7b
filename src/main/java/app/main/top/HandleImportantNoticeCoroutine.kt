/*
 * Sends the given notice into the view model's refreshChannel when invoked, returning once the
 * send completes.
 */
package app.main.top

import com.evritro.totsuura.feature.main.ui.top.TopViewModel
import com.evritro.totsuura.model.notice.ImportantNotice

/**
 * Coroutine body launched by TopViewModel.handleImportantNotice.
 */
class HandleImportantNoticeCoroutine(
    private val viewModel: TopViewModel,
    private val notice: ImportantNotice
) {
    suspend operator fun invoke() {
        viewModel.refreshChannel.send(notice)
    }
}
