/*
 * Turns a list of notices into Epoxy models for the settings notice list. An empty list yields
 * only the empty-message model. Otherwise a mark-all-unread header comes first, then each notice,
 * with a divider after every notice but the last. Taps on the header and on notices go to the
 * supplied listener.
 */
package com.evritro.totsuura.feature.setting.ui.notice

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notice.Notice
import app.navigation.SettingDividerModel
import app.navigation.SettingEmptyModel
import app.navigation.SettingNoticeItemModel
import app.navigation.SettingNoticeUnreadAllModel

class SettingNoticeListController(
    private val resources: Resources,
    private val listener: NoticeListener,
) : TypedEpoxyController<List<Notice>>() {

    init {
        // With this on, Epoxy drops a model whose ID repeats an earlier one instead of failing, so
        // of two notices sharing an ID only the first is shown.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: List<Notice>) {
        listener.run {
            resources.run {
                if (data.isEmpty()) {
                    // Inside both run blocks, this is the resources receiver.
                    buildEmpty(this)
                    return
                }
                buildMarkUnreadAll(listener)
                data.forEachIndexed { index, notice ->
                    val isLast = (data.size - 1) == index
                    buildNotice(notice, listener)
                    if (!isLast) buildDivider(notice)
                }
            }
        }
    }

    private fun buildEmpty(resources: Resources) {
        SettingEmptyModel()
            .apply {
                id(EMPTY_ID)
                setMessage(resources.getString(R.string.message_empty_notice))
            }
            .also { add(it) }
    }

    private fun buildMarkUnreadAll(listener: NoticeListener) {
        SettingNoticeUnreadAllModel()
            .apply {
                id(MARK_UNREAD_ALL_ID)
                setListener { _, _, _, _ -> listener.onMarkUnreadAll() }
            }.also { add(it) }
    }

    private fun buildNotice(notice: Notice, listener: NoticeListener) {
        SettingNoticeItemModel()
            .apply {
                id(notice.id)
                setNotice(notice)
                // The notice is read back from the clicked model and cast, giving the one set on
                // that model above.
                setListener { model, _, _, _ -> listener.onNoticeClick(model.notice as Notice) }
            }
            .also { add(it) }
    }

    private fun buildDivider(notice: Notice) {
        SettingDividerModel()
            .apply {
                // The divider ID joins a fixed prefix with the notice ID, so each divider stays
                // distinct and stable across rebuilds.
                id(DIVIDER_ID, notice.id)
            }
            .also { add(it) }
    }

    interface NoticeListener {
        fun onNoticeClick(notice: Notice)
        fun onMarkUnreadAll()
    }

    companion object {
        private const val DIVIDER_ID = "divider"
        private const val EMPTY_ID = "empty"
        private const val MARK_UNREAD_ALL_ID = "mark_unread_all"
    }
}
