/*
 * Koin definition that returns a new ImportantNoticePresenter built with no arguments, resolving
 * nothing from the scope.
 */
package di.viewmodels

import app.navigation.ImportantNoticePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationSingleDefinition : Function2<Scope, ParametersHolder, ImportantNoticePresenter> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = ImportantNoticePresenter()
}
