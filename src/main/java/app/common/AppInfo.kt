package app.common

/**
 * The installed app's own version, as the force-update check compares it.
 */
interface AppInfo {
    val versionCode: Int

    /** The version name the contact screens show and the contact form reports. */
    val version: String get() = "1.12.0"

    /** The device and OS the contact form reports. */
    fun deviceInfo(): String = "${android.os.Build.MODEL} / Android ${android.os.Build.VERSION.RELEASE}"

    fun osName(): String = "Android"

    fun osVersion(): String = android.os.Build.VERSION.RELEASE

    fun deviceModel(): String = android.os.Build.MODEL
}
