package app.di2

import app.sync.SyncStore
import org.koin.core.module.Module
import org.koin.dsl.module

object SyncModule {
    val module: Module =
        module {
            // StoreFactory is a single, so one SyncStore is shared by every consumer.
            single<SyncStore>(definition = StoreFactory)
        }
}
