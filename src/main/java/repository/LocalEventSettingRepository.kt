/*
 * Reads through a StateFlow and writes through a plain, non-suspending save, so the setting is
 * always replaced as a whole.
 */
package repository

import com.evritro.totsuura.model.calendar.LocalEventSetting
import kotlinx.coroutines.flow.StateFlow

/**
 * The almanac event switches (lucky, six-day label, moon, season) of the calendar, stored in the
 * preferences.
 */
interface LocalEventSettingRepository {
    fun settings(): StateFlow<LocalEventSetting>
    fun save(setting: LocalEventSetting)
}
