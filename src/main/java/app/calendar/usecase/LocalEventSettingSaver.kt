/*
 * Adapts LocalEventSettingRepository to EventSettingWriter by passing each setting unchanged to
 * the repository's save.
 */
package app.calendar.usecase

import calendar.source.EventSettingWriter
import com.evritro.totsuura.model.calendar.LocalEventSetting
import repository.LocalEventSettingRepository

class LocalEventSettingSaver(
    private val repository: LocalEventSettingRepository,
) : EventSettingWriter {
    override fun save(setting: LocalEventSetting) {
        repository.save(setting)
    }
}
