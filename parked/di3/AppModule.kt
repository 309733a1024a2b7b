package di3

import dsl.module

object AppModule {
    /**
     * The module is built once, when AppModule is first used.
     */
    val appModule = module(AppModuleDefinition.instance)
}
