/*
 * Sends notice list directions carrying the constructor's important notice, which may be null,
 * into the view model's navigation channel, suspending during send.
 */
package app.setting

import app.navigation.NoticeListDirections
import com.evritro.totsuura.model.notice.ImportantNotice

class NavigateToNoticeList(
    private val viewModel: SettingNavigationViewModel,
    private val notice: ImportantNotice?,
) {
    suspend fun navigate() {
        viewModel.navigationChannel.send(
            NoticeListDirections(
                notice
            )
        )
    }
}
