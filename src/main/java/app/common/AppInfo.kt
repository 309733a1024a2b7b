/*
 * Exposes the app's version code and version name. The default methods read the device model and
 * OS release from android.os.Build, so an implementation need supply only the two version values.
 */
package app.common

/**
 * The installed app's own version, as the force-update check compares it.
 */
interface AppInfo {
    val versionCode: Int

    /** The version the user sees (the manifest's android:versionName), which the about and contact screens show. */
    val version: String

    /** The device and OS the contact form reports. */
    fun deviceInfo(): String = "${android.os.Build.MODEL} / Android ${android.os.Build.VERSION.RELEASE}"

    fun osName(): String = "Android"

    fun osVersion(): String = android.os.Build.VERSION.RELEASE

    fun deviceModel(): String = android.os.Build.MODEL
}
