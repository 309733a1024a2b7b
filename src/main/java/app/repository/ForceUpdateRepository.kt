/*
 * Gives the required version synchronously, or through a suspending server fetch.
 */
package app.repository

import com.evritro.totsuura.model.app.ForceUpdateInfo

/** The version the server requires, fetched or as last cached. */
interface ForceUpdateRepository {
    fun getForceUpdateInfo(): ForceUpdateInfo

    suspend fun fetchInfo(): ForceUpdateInfo
}
