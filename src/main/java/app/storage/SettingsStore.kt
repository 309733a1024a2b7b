/*
 * Keeps settings, profile, purchase and notice data in SharedPreferences through delegates, with
 * one key per property. Most flags can be turned on only through the mark and complete methods.
 * Construction ensures a user id exists before anything else reads it.
 */
package app.storage

import android.content.SharedPreferences
import app.calendar.data.AppPrefs
import app.common.Logger
import app.prefs.BooleanMapConverter
import app.prefs.IdentityConverter
import app.prefs.PrefDelegate
import app.prefs.PrefsHolder
import app.prefs.StringMapConverter
import app.prefs.booleanPref
import app.prefs.intPref
import app.prefs.localDatePref
import app.prefs.stringListPref
import app.prefs.stringPref
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID

class SettingsStore(
    override val preferences: SharedPreferences
) : AppPrefs, PrefsHolder {

    /**
     * The default comes from the month when the store is built, so an unset value follows that
     * date. For example, a store built in March gives month 3.
     */
    private var selectedMonthYear: Int by intPref(YearMonth.now().year, "selected_month_year")

    private var selectedMonthMonth: Int by intPref(YearMonth.now().monthValue, "selected_month_month")

    override var versionName: String? by PrefDelegate("version_name", null, IdentityConverter())

    /**
     * Not persisted, so it resets to the first day of the current month on each construction.
     */
    private var focusedMonthDay: LocalDate = YearMonth.now().atDay(1)

    /**
     * Only completeTutorial sets this, and nothing here sets it back to false.
     */
    override var isCompletedTutorial: Boolean by booleanPref("is_completed_tutorial", false)
        private set

    override var myProfileName: String? by stringPref("my_profile_name")

    override var myProfileBirthday: LocalDate? by localDatePref("my_profile_birthday")

    override var partnerProfileName: String? by stringPref("partner_profile_name")

    override var partnerProfileBirthday: LocalDate? by localDatePref("partner_profile_birthday")

    override var forceUpdateVersionCode: Int by intPref(1, "force_update_version_code")

    override var forceUpdateVersionName: String by PrefDelegate("force_update_version_name", "1.0", IdentityConverter())

    /**
     * The init block is the only writer. After construction the id is either the stored value or a
     * fresh UUID, and never empty.
     */
    override var userId: String by PrefDelegate("user_id", "", IdentityConverter())
        private set

    override var isInitialized: Boolean by booleanPref("initialized", false)
        private set

    override var isInitializedDefaultCalendar: Boolean by booleanPref("initialized_default_calendar", false)
        private set

    override var isStartWeekMonday: Boolean by booleanPref("is_start_week_monday", false)

    override var isEnabledLocalEventLuck: Boolean by booleanPref("is_enabled_local_event_luck", true)

    override var isEnabledLocalEventSixLabel: Boolean by booleanPref("is_enabled_local_event_six_label", true)

    override var isEnabledLocalEventMoon: Boolean by booleanPref("is_enabled_local_event_moon", true)

    override var isEnabledLocalEventSeason: Boolean by booleanPref("is_enabled_local_event_season", true)

    override var isUnreadFortune: Boolean by booleanPref("is_unread_fortune", false)

    override var isUnreadEntry: Boolean by booleanPref("is_unread_entry", false)

    override var lastEntryCampaignId: String? by stringPref("last_entry_campaign_id")
        private set

    /**
     * Each assignment rewrites the whole map under one key through its converter.
     */
    override var purchaseHistory: Map<String, Boolean> by PrefDelegate("purchase_history", emptyMap(), BooleanMapConverter())

    override var subsPurchaseHistory: Map<String, String> by PrefDelegate("subs_purchase_history", emptyMap(), StringMapConverter())

    override var lastShownNoticePopupId: String? by stringPref("last_shown_notice_popup_id")
        private set

    override var noticeReadDoneIds: List<Long> by stringListPref("notice_read_done_ids")

    override var importantNoticeReadDoneIds: List<Long> by stringListPref("important_notice_read_done_ids")

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs after
     * every delegate above exists. Moving it higher would read userId before its delegate is set.
     */
    init {
        Logger.d(userId)
        // ユーザーIDが未発行なら生成して保存する
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString()
            Logger.d(userId)
        }
    }

    override fun completeTutorial() {
        isCompletedTutorial = true
    }

    override fun markInitialized() {
        isInitialized = true
    }

    override fun markInitializedDefaultCalendar() {
        isInitializedDefaultCalendar = true
    }

    override fun saveLastEntryCampaignId() {
        // Always stores the same fixed id, because callers cannot pass one.
        lastEntryCampaignId = "200220829"
    }

    override fun saveLastShownNoticePopupId() {
        // Likewise writes a fixed popup id rather than a value from the caller.
        lastShownNoticePopupId = "3"
    }
}
