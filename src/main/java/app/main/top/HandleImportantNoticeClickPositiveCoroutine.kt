/*
 * Sends the given notice into the view model's noticeChannel when invoked, and returns once that
 * send completes.
 */
package app.main.top

import com.evritro.totsuura.feature.main.ui.top.TopViewModel
import com.evritro.totsuura.model.notice.ImportantNotice

/**
 * Coroutine body launched by TopViewModel.handleImportantNoticeClickPositive.
 */
class HandleImportantNoticeClickPositiveCoroutine(
    private val viewModel: TopViewModel,
    private val notice: ImportantNotice
) {
    suspend operator fun invoke() {
        viewModel.noticeChannel.send(notice)
    }
}
