/*
 * Holds the version info used for forced updates. fetchInfo reads the Android version code and
 * name from the server, caches both in preferences and returns them. getForceUpdateInfo rebuilds
 * the same info from that cache without a network call.
 */
package app.calendar.data2

import pa.ContactsApi
import app.calendar.data.AppPrefs
import app.repository.ForceUpdateRepository
import app.measurement.bodyOrThrow
import com.evritro.totsuura.model.app.ForceUpdateInfo

class ForceUpdateRepositoryImpl(
    private val preferences: AppPrefs,
    private val api: ContactsApi,
) : ForceUpdateRepository {

    override fun getForceUpdateInfo(): ForceUpdateInfo {
        return ForceUpdateInfo(
            versionCode = preferences.forceUpdateVersionCode,
            versionName = preferences.forceUpdateVersionName,
        )
    }

    override suspend fun fetchInfo(): ForceUpdateInfo {
        val response = api.fetchVersion().bodyOrThrow()
        val info = ForceUpdateInfo(
            versionCode = requireNotNull(response.android_version_code) { "Required value was null." },
            versionName = requireNotNull(response.android_version_name) { "Required value was null." },
        )
        preferences.forceUpdateVersionCode = info.versionCode
        preferences.forceUpdateVersionName = info.versionName
        return info
    }
}
