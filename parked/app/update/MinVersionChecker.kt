package app.update

import app.common.AppInfo
import app.repository.AppInfoRepository
import app.repository.CalendarToggleRepository
import app.version.Version
import app.usecase.MinVersionCheck

/**
 * 取得したバージョンが "1.0.5" より前の場合はフラグを true にします。
 */
class MinVersionChecker(
    private val versionSource: AppInfoRepository,
    private val config: AppInfo,
    private val updateRequired: CalendarToggleRepository
) : MinVersionCheck {

    override fun check() {
        val min = versionSource.minVersion()
        val current = Version("1.0.5")
        // Only a non-null minimum below the fixed 1.0.5 sets the flag; nothing here clears it.
        if (min != null && Version(min) < current) {
            updateRequired.setRequired(true)
        }
        // Runs on every call, so this check reads the value held before the refresh.
        versionSource.refresh()
    }

}
