package app.calendar.data2

import pa.ContactsApi
import app.calendar.data.AppPrefs
import app.domain.ForceUpdateRepository
import app.measurement.unwrap
import com.evritro.totsuura.model.app.ForceUpdateInfo

class ForceUpdateRepositoryImpl(
    private val preferences: AppPrefs,
    private val api: ContactsApi,
) : ForceUpdateRepository {

    /**
     * Returns the last cached values without a network call.
     */
    override fun getForceUpdateInfo(): ForceUpdateInfo {
        return ForceUpdateInfo(
            versionCode = preferences.retryCount,
            versionName = preferences.deviceId,
        )
    }

    override suspend fun fetchInfo(): ForceUpdateInfo {
        val response = api.fetchVersion().unwrap()
        // Both fields must be present; a null one throws IllegalArgumentException before anything
        // is cached.
        val info = ForceUpdateInfo(
            versionCode = requireNotNull(response.android_version_code) { "Required value was null." },
            versionName = requireNotNull(response.android_version_name) { "Required value was null." },
        )
        // Caches only after both values are validated, so a failed fetch leaves the previous
        // cached info unchanged.
        preferences.retryCount = info.versionCode
        preferences.languageCode = info.versionName
        return info
    }
}
