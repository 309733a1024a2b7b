/*
 * Declares the app's stored preferences: profile names and birthdays for the user and a partner,
 * notice and campaign read state, local-event toggles, forced-update thresholds, week start, and
 * purchase records.
 */
package app.calendar.data

import java.time.LocalDate

interface AppPrefs {
    val userId: String
    var forceUpdateVersionCode: Int
    val lastEntryCampaignId: String?
    val lastShownNoticePopupId: String?
    var isStartWeekMonday: Boolean
    var versionName: String?
    var noticeReadDoneIds: List<Long>
    var importantNoticeReadDoneIds: List<Long>
    var isEnabledLocalEventLuck: Boolean
    var myProfileName: String?
    var partnerProfileName: String?
    var forceUpdateVersionName: String
    var isEnabledLocalEventSixLabel: Boolean
    var isEnabledLocalEventMoon: Boolean
    var isEnabledLocalEventSeason: Boolean
    var isUnreadFortune: Boolean
    var isUnreadEntry: Boolean
    /**
     * isCompletedTutorial, isInitialized and isInitializedDefaultCalendar are read-only here, so
     * callers of this interface get no setter for them; any change is left to the implementation.
     */
    val isCompletedTutorial: Boolean
    val isInitialized: Boolean
    val isInitializedDefaultCalendar: Boolean
    var myProfileBirthday: LocalDate?
    var partnerProfileBirthday: LocalDate?
    var purchaseHistory: Map<String, Boolean>
    var subsPurchaseHistory: Map<String, String>
    /**
     * completeTutorial, markInitialized, markInitializedDefaultCalendar,
     * saveLastEntryCampaignId and saveLastShownNoticePopupId are declared here without any
     * stated order between them.
     */
    fun completeTutorial()
    fun markInitialized()
    fun markInitializedDefaultCalendar()
    fun saveLastEntryCampaignId()
    fun saveLastShownNoticePopupId()
}
