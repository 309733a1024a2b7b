/*
 * Supplies notice-related UI pieces and opens the notice list. Both properties are getters, so
 * each read builds a new fragment or factory. showNotice takes the activity-scoped
 * SettingNavigationViewModel from Koin and runs the navigation in that view model's scope rather
 * than the caller's.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.evritro.totsuura.model.notice.ImportantNotice
import app.contract.NoticeProvider
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.profile.setting.ProfileSettingDialogFactory
import app.setting.SettingNavigationFragment
import app.setting.SettingNavigationViewModel

class ImportantNoticePresenter : NoticeProvider {

    override val noticeDetails: SettingNavigationFragment
        get() = SettingNavigationFragment()

    override val noticeSettings: ProfileSettingDialogFactory
        get() = ProfileSettingDialogFactory()

    override fun showNotice(activity: FragmentActivity, notice: ImportantNotice) {

        val viewModel = activity.getViewModel<SettingNavigationViewModel>()
        // The notice list is sent through the view model, which the setting tab's host navigates on.
        viewModel.viewModelScope.launch { app.setting.NavigateToNoticeList(viewModel, notice).navigate() }
    }
}
