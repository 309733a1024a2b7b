/*
 * Records an app version, and isRequiredUpdate is true only when its code is strictly greater than
 * the installed one, e.g. 13 against 12.
 */
package com.evritro.totsuura.model.app

import app.common.AppInfo
import java.io.Serializable

data class ForceUpdateInfo(
    val versionCode: Int,
    val versionName: String,
) : Serializable {
    fun isRequiredUpdate(appInfo: AppInfo): Boolean {
        return versionCode > appInfo.versionCode
    }
}
