package app.calendar.data

import java.time.LocalDate

/**
 * Stored app settings; the val members can only be read here, the var members can also be written.
 */
interface AppPrefs {
    var versionName: String?
    val isCompletedTutorial: Boolean
    var myProfileName: String?
    var myProfileBirthday: LocalDate?
    var partnerProfileName: String?
    var partnerProfileBirthday: LocalDate?
    var forceUpdateVersionCode: Int
    var forceUpdateVersionName: String
    val userId: String
    val isInitialized: Boolean
    val isInitializedDefaultCalendar: Boolean
    var isStartWeekMonday: Boolean
    var isEnabledLocalEventLuck: Boolean
    var isEnabledLocalEventSixLabel: Boolean
    var isEnabledLocalEventMoon: Boolean
    var isEnabledLocalEventSeason: Boolean
    var isUnreadFortune: Boolean
    var isUnreadEntry: Boolean
    val lastEntryCampaignId: String?
    var purchaseHistory: Map<String, Boolean>
    var subsPurchaseHistory: Map<String, String>
    val lastShownNoticePopupId: String?
    var noticeReadDoneIds: List<Long>
    var importantNoticeReadDoneIds: List<Long>
    fun completeTutorial()
    fun markInitialized()
    fun markInitializedDefaultCalendar()
    fun saveLastEntryCampaignId()
    fun saveLastShownNoticePopupId()
}
