/*
 * Declares one Koin module of four singletons, each built by a definition object on first request
 * and shared afterwards, so DataRepository reuses the single Database.
 */
package app.di5

import com.evritro.totsuura.data.source.db_impl.Database
import app.data.repository.DataRepository
import org.koin.dsl.module
import app.notification2.NotificationRepository

val databaseModule = module {
    single<Database> { DatabaseBuilder.invoke(this, it) }
    single<DataRepository> { DaoDefinition.invoke(this, it) }
    single<NotificationRepository> { RepositoryDefinition.invoke(this, it) }
    single { DataSourceDefinition.invoke(this, it) }
}
