/*
 * Exposes the repository's unread flag as the popup need, so popup state follows hasUnreadFlow
 * directly.
 */
package app.notice

import kotlinx.coroutines.flow.StateFlow
import app.repository.NoticeRepository
import notice.NoticePopupStateSource

/**
 * お知らせポップアップ表示状態プロバイダーの実装。NoticeRepository に委譲する。
 */
class NoticePopupStateProvider(repository: NoticeRepository) : NoticePopupStateSource {
    override val needsPopup: StateFlow<Boolean> = repository.hasUnreadFlow
}
