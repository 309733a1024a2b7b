package di.viewmodels

import about.AboutViewModel
import app.common.AppInfo
import app.common.StringResolver
import pk.a_2
import sk.c_2

/**
 * Creates AboutViewModel from the app info and string resolver in the scope.
 */
internal object AboutViewModelDefinition : Function2<c_2, a_2, AboutViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = AboutViewModel(
        appInfo = scope.a(null, AppInfo::class, null),
        resolver = scope.a(null, StringResolver::class, null)
    )
}
