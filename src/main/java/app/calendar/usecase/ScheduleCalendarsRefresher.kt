/*
 * On activate, reads the holder state's permission check and emits that Boolean into the holder's
 * buffer.
 */
package app.calendar.usecase

import calendar.source.Activatable
import sync.channel.ChannelHolder

class ScheduleCalendarsRefresher(
    private val source: ChannelHolder,
) : Activatable {
    override suspend fun activate() {
        source.buffer.emit(source.state.hasPermissions())
    }
}
