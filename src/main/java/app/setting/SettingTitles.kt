package app.setting

import android.content.res.Resources
import android.os.Bundle
import com.evritro.totsuura.R

/**
 * The setting toolbar's title for a destination: each screen's name, and for the web view the
 * `title` argument it was handed (none when it was handed none).
 */
fun SettingDestination?.title(resources: Resources, arguments: Bundle?): CharSequence? = when (this) {
    null -> null
    SettingDestination.TOP -> resources.getString(R.string.setting)
    SettingDestination.NOTICE_LIST -> resources.getString(R.string.notice)
    SettingDestination.ABOUT_APP -> resources.getString(R.string.about_app)
    SettingDestination.POLICY -> resources.getString(R.string.about_policies)
    SettingDestination.CONTACT_TOP,
    SettingDestination.CONTACT_EDIT,
    SettingDestination.CONTACT_SEND,
    SettingDestination.CONTACT_COMPLETED -> resources.getString(R.string.contact_us)
    SettingDestination.CALENDAR_CUSTOMIZE -> resources.getString(R.string.calendar_customize)
    SettingDestination.CALENDAR_SETTING -> resources.getString(R.string.calendar_setting)
    SettingDestination.CALENDAR_WEEK -> resources.getString(R.string.start_day_of_week)
    SettingDestination.NOTIFICATION_LIST,
    SettingDestination.NOTIFICATION_SETTING,
    SettingDestination.NOTIFICATION_CUSTOMIZE_SETTING -> resources.getString(R.string.push_setting)
    SettingDestination.WEB_VIEW -> arguments?.getString("title")
}
