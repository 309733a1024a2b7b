/*
 * Supplies fixed version values; nothing is read from the package manager at runtime.
 */
package app.common

/**
 * The installed app's version: the manifest's android:versionCode and versionName, as a build would bake it in.
 */
class DefaultAppInfo : AppInfo {
    override val versionCode: Int = 1
    override val version: String = "1.12.0"
}
