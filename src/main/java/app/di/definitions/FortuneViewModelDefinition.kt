/*
 * Creates a fresh ErrorViewModel with no dependencies whenever Koin builds this view model.
 */
package app.di.definitions

import app.ui.models.ErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FortuneViewModelDefinition {
    val instance: Scope.(ParametersHolder) -> ErrorViewModel = { ErrorViewModel() }
}
