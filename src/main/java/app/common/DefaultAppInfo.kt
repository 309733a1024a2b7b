package app.common

/**
 * The installed app's version: the manifest's android:versionCode, as a build would bake it in.
 */
class DefaultAppInfo : AppInfo {
    override val versionCode: Int = 1
}
