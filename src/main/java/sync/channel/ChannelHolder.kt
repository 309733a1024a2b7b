/*
 * Exposes a Boolean shared flow with no replay, so values emitted while nothing collects are lost.
 */
package sync.channel

import app.common.PermissionChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

/** 真偽値の通知を保持するホルダー。 */
class ChannelHolder(val state: PermissionChecker) {

    val buffer = MutableSharedFlow<Boolean>()
    val flow: Flow<Boolean> = buffer.filterNotNull()
}
