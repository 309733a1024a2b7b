/*
 * Exposes the repository's important-notice list as a StateFlow, taken once at construction and
 * handed to every collector unchanged.
 */
package app.notice

import com.evritro.totsuura.model.notice.ImportantNotice
import kotlinx.coroutines.flow.StateFlow
import app.repository.NoticeRepository
import notice.ImportantNoticesSource

/**
 * 重要お知らせプロバイダーの実装。NoticeRepository に委譲する。
 */
class ImportantNoticesProvider(repository: NoticeRepository) : ImportantNoticesSource {
    override val importantNotices: StateFlow<List<ImportantNotice>> = repository.importantNoticesFlow
}
