package app.common

/**
 * The installed app's version: the manifest's android:versionCode and versionName, as a build would bake it in.
 */
class DefaultAppInfo : AppInfo {
    override val versionCode: Int = 1
    override val versionName: String = "1.0"
}
