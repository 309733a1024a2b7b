package app.calendar.data2

import app.calendar.data.AppPrefs
import app.common.AppInfo
import app.domain.AppInfoRepository

class AppInfoRepositoryImpl(
    private val preferences: AppPrefs,
    private val appInfo: AppInfo
) : AppInfoRepository {

    /**
     * Reads the stored version name; saveVersion writes the current app version there.
     */
    override val version: String
        get() = preferences.versionName ?: ""

    override fun saveVersion() {
        preferences.versionName = appInfo.version
    }
}
