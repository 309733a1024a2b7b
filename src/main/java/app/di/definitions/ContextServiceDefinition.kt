/*
 * Creates the ContactRepository for Koin from the Context that the container provides.
 */
package app.di.definitions

import android.content.Context
import app.ui.ContactRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceDefinition {
    val instance: Scope.(ParametersHolder) -> ContactRepository = { ContactRepository(get<Context>()) }
}
