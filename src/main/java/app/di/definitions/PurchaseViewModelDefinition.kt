/*
 * Creates a fresh MessageViewModel with no dependencies whenever Koin builds this view model.
 */
package app.di.definitions

import app.ui.models.MessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PurchaseViewModelDefinition {
    val instance: Scope.(ParametersHolder) -> MessageViewModel = { MessageViewModel() }
}
