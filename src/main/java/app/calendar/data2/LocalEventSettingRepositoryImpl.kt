/*
 * Keeps the four almanac-event switches (luck, six-label, moon, season) in AppPrefs and exposes
 * them as one observable setting.
 */
package app.calendar.data2

import app.calendar.data.AppPrefs
import com.evritro.totsuura.model.calendar.LocalEventSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.LocalEventSettingRepository

/**
 * Reads the switches from [prefs] once; save writes them back and publishes the new setting.
 */
class LocalEventSettingRepositoryImpl(
    private val prefs: AppPrefs,
) : LocalEventSettingRepository {
    /**
     * Read from prefs only once, at construction. Writes to those prefs made outside save are not
     * reflected here.
     */
    private val state = MutableStateFlow(
        LocalEventSetting(
            prefs.isEnabledLocalEventLuck,
            prefs.isEnabledLocalEventSixLabel,
            prefs.isEnabledLocalEventMoon,
            prefs.isEnabledLocalEventSeason,
        )
    )

    override fun settings(): StateFlow<LocalEventSetting> = state.asStateFlow()

    /**
     * Prefs are written before the state is published, so a collector reacting to the new value
     * finds matching prefs.
     */
    override fun save(setting: LocalEventSetting) {
        prefs.isEnabledLocalEventLuck = setting.isEnabledLuck
        prefs.isEnabledLocalEventSixLabel = setting.isEnabledSixLabel
        prefs.isEnabledLocalEventMoon = setting.isEnabledMoon
        prefs.isEnabledLocalEventSeason = setting.isEnabledSeason
        state.value = setting
    }
}
