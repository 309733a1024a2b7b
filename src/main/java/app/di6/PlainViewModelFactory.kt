package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.SettingsItem

/**
 * Koin definition for [SettingsItem], which needs no dependencies.
 */
internal object PlainViewModelFactory : (Scope, ParametersHolder) -> SettingsItem {

    /**
     * Each call returns a new instance and ignores both the scope and the parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsItem {
        return SettingsItem()
    }
}
