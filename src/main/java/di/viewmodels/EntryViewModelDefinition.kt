/*
 * Koin definition that builds an EntryViewModel from the scope's ProfileRepository and
 * NoticePopupStateSource, with no qualifier and ignoring the parameters holder.
 */
package di.viewmodels

import app.profile2.ProfileRepository
import app.entry.EntryViewModel
import notice.NoticePopupStateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EntryViewModelDefinition : Function2<Scope, ParametersHolder, EntryViewModel> {

    /**
     * The NoticePopupStateSource instance is passed as the view model's source argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = EntryViewModel(
        profileRepository = scope.get(ProfileRepository::class, null, null),
        source = scope.get(NoticePopupStateSource::class, null, null)
    )
}
