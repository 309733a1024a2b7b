/*
 * Exposes the Koin module built from the shared AppModuleDefinition declarations.
 */
package di3

import org.koin.dsl.module

object AppModule {
    val appModule = module(moduleDeclaration = AppModuleDefinition.instance)
}
