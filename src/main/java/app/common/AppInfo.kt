package app.common

/**
 * The installed app's own version, as the force-update check compares it.
 */
interface AppInfo {
    val versionCode: Int
}
