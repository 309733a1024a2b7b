package di.viewmodels

import app.common.StringResolver
import app.settings.notice.SettingNoticeListViewModel
import notice.data.NoticeActionsApi
import notice.data.NoticesSource
import pk.a_2
import sk.c_2

/**
 * Creates the notice list view model from a string resolver, the notice actions API and the notice
 * source.
 */
internal object SettingNoticeListViewModelDefinition : Function2<c_2, a_2, SettingNoticeListViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingNoticeListViewModel(
        resolver = scope.a(null, StringResolver::class, null),
        actions = scope.a(null, NoticeActionsApi::class, null),
        source = scope.a(null, NoticesSource::class, null)
    )
}
