package app.update

import app.common.AppInfo
import app.repository.AppInfoRepository
import app.repository.CalendarToggleRepository
import app.version.Version
import app.usecase.MinVersionCheck

/**
 * アプリのバージョンが取得した最低バージョンより前の場合はフラグを true にします。
 */
class MinVersionChecker(
    private val versionSource: AppInfoRepository,
    private val config: AppInfo,
    private val updateRequired: CalendarToggleRepository
) : MinVersionCheck {

    override fun check() {
        val min = versionSource.minVersion()
        val current = Version(config.version)
        // Only a non-null minimum above the installed version sets the flag; nothing here clears it.
        if (min != null && current < Version(min)) {
            updateRequired.setRequired(true)
        }
        // Runs on every call, so this check reads the value held before the refresh.
        versionSource.refresh()
    }

}
