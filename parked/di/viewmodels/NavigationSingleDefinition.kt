package di.viewmodels

import app.navigation.ImportantNoticePresenter
import pk.a_2
import sk.c_2

/**
 * Creates a new ImportantNoticePresenter with no dependencies each time it is invoked.
 */
internal object NavigationSingleDefinition : Function2<c_2, a_2, ImportantNoticePresenter> {

    override fun invoke(scope: c_2, parameters: a_2) = ImportantNoticePresenter()
}
