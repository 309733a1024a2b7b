/*
 * Koin definition that builds a SettingNoticeListViewModel from the scope's StringResolver,
 * NoticeActionsApi and NoticesSource, each resolved by class only.
 */
package di.viewmodels

import app.common.StringResolver
import app.settings.notice.SettingNoticeListViewModel
import notice.NoticeActionsApi
import notice.NoticesSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingNoticeListViewModelDefinition : Function2<Scope, ParametersHolder, SettingNoticeListViewModel> {

    /**
     * NoticeActionsApi is passed as actions and NoticesSource as source; the parameters holder is
     * unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingNoticeListViewModel(
        resolver = scope.get(StringResolver::class, null, null),
        actions = scope.get(NoticeActionsApi::class, null, null),
        source = scope.get(NoticesSource::class, null, null)
    )
}
