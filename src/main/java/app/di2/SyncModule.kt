/*
 * Koin module with a single ChannelHolder singleton whose definition is StoreFactory.instance.
 */
package app.di2

import sync.channel.ChannelHolder
import org.koin.core.module.Module
import org.koin.dsl.module

object SyncModule {
    val module: Module =
        module {
            single<ChannelHolder>(definition = StoreFactory.instance)
        }
}
