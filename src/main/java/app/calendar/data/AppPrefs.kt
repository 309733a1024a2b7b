package app.calendar.data

import java.time.LocalDate

/**
 * Stored app settings; the val members can only be read here, the var members can also be written.
 */
interface AppPrefs {
    val deviceId: String
    var lastMonthIndex: Int
    val sessionkey: String?
    val userId: String?
    var isLogined: Boolean
    var selectedGroup: String?
    var recentGroups: List<Long>
    var libImageIds: List<Long>
    var isUniversalTaskEnabled: Boolean
    var pushToken: String?
    var lastAppVersion: String?
    var noticeId: String?
    var isTutorialShown: Boolean
    var isNotificationEnabled: Boolean
    var isReviewShown: Boolean
    var isTermsAccepted: Boolean
    var isFirstLaunch: Boolean
    val isPremium: Boolean
    val hasProfile: Boolean
    val isDebugMode: Boolean
    var lastLaunchDate: LocalDate?
    var lastNoticeDate: LocalDate?
    var readNotices: Map<String, Boolean>
    var cachedValues: Map<String, String>
    /**
     * clearCache, reload, saveImmediate, reset and clearSession are declared here without any
     * stated order between them.
     */
    fun clearCache()
    fun reload()
    fun saveImmediate()
    fun reset()
    fun clearSession()
}
