package di.viewmodels

import app.profile2.ProfileRepository
import entry.EntryViewModel
import notice.data.NoticePopupStateSource
import pk.a_2
import sk.c_2

/**
 * Creates EntryViewModel from the profile repository and the notice popup state source.
 */
internal object EntryViewModelDefinition : Function2<c_2, a_2, EntryViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = EntryViewModel(
        profileRepository = scope.a(null, ProfileRepository::class, null),
        source = scope.a(null, NoticePopupStateSource::class, null)
    )
}
