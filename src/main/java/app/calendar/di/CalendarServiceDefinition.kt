/*
 * Supplies the IdentityProvider binding as a fresh IdentityProviderImpl with no dependencies.
 */
package app.calendar.di

import app.calendar.epoxy.IdentityProviderImpl

import app.contract.IdentityProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CalendarServiceDefinition : (Scope, ParametersHolder) -> IdentityProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityProvider {
        // Under module.single this runs once per Koin context.
        return IdentityProviderImpl()
    }

}
