/*
 * Exposes the repository's notice list StateFlow, captured once when the provider is built, as the
 * notices source.
 */
package app.notice

import com.evritro.totsuura.model.notice.Notice
import kotlinx.coroutines.flow.StateFlow
import app.repository.NoticeRepository
import notice.NoticesSource

/**
 * お知らせプロバイダーの実装。NoticeRepository に委譲する。
 */
class NoticesProvider(repository: NoticeRepository) : NoticesSource {
    override val notices: StateFlow<List<Notice>> = repository.noticesFlow
}
