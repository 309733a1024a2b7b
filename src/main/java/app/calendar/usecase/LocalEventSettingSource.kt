/*
 * Adapts LocalEventSettingRepository to EventSettingReader: settings() returns the repository's
 * own StateFlow, so readers observe every setting it holds.
 */
package app.calendar.usecase

import calendar.source.EventSettingReader
import com.evritro.totsuura.model.calendar.LocalEventSetting
import kotlinx.coroutines.flow.StateFlow
import repository.LocalEventSettingRepository

class LocalEventSettingSource(
    private val repository: LocalEventSettingRepository,
) : EventSettingReader {
    override fun settings(): StateFlow<LocalEventSetting> =
        repository.settings()
}
