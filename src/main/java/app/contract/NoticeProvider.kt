/*
 * Declares what a notice feature must supply: a way to show an important notice from an activity,
 * plus its details screen and settings dialog factory.
 */
package app.contract

import androidx.fragment.app.FragmentActivity
import app.profile.setting.ProfileSettingDialogFactory
import app.setting.SettingNavigationFragment
import com.evritro.totsuura.model.notice.ImportantNotice

interface NoticeProvider {
    fun showNotice(activity: FragmentActivity, notice: ImportantNotice)
    val noticeDetails: SettingNavigationFragment
    val noticeSettings: ProfileSettingDialogFactory
}
