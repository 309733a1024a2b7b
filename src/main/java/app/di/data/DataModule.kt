/*
 * Koin module registering four singletons, each built by a provider object's invoke on first
 * request and then reused.
 */
package app.di.data

import app.common.AppInfo
import app.common.LocaleResolver
import app.common.PermissionChecker
import app.common.StringResolver
import org.koin.core.module.Module
import org.koin.dsl.module

object DataModule {
    val module: Module =
        module {
            single<AppInfo>(definition = FortuneRepositoryProvider)
            // DatabaseProvider builds a CalendarPermissionChecker, exposed here only as
            // PermissionChecker.
            single<PermissionChecker>(definition = DatabaseProvider)
            single<StringResolver>(definition = StorageProvider)
            single<LocaleResolver>(definition = FileStorageProvider)
        }
}
