/*
 * Forwards the notice list's click callbacks to the fragment's view model: a notice tap selects
 * that notice, and the header tap calls markUnreadAll.
 */
package com.evritro.totsuura.feature.setting.ui.notice

import com.evritro.totsuura.model.notice.Notice

internal class NoticeListenerImpl(
    private val fragment: SettingNoticeListFragment,
) : SettingNoticeListController.NoticeListener {

    override fun onNoticeClick(notice: Notice) {
        fragment.viewModel.onNoticeSelected(notice)
    }

    override fun onMarkUnreadAll() {
        fragment.viewModel.markUnreadAll()
    }
}
