package sync.channel

import aj.g_2
import app.common.PermissionChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** 真偽値の通知を保持するホルダー。 */
class ChannelHolder(val source: PermissionChecker) {

    /**
     * With no replay and no buffer, a value emitted while nobody collects is dropped, so
     * collectors only see values emitted after they subscribe.
     */
    private val buffer = MutableSharedFlow<Boolean>()
    val loading: Flow<Boolean> = g_2.j(buffer)
}
