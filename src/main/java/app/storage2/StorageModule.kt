/*
 * Registers single instances of ContentResolver and CalendarProvider, each created by its factory
 * object on first request.
 */
package app.storage2

import android.content.ContentResolver
import app.calendar.source.CalendarProvider
import org.koin.dsl.module

internal object StorageModule {
    val cacheModule = module {
        single<ContentResolver>(definition = ContentResolverProvider)

        single<CalendarProvider>(definition = StorageProvider)
    }
}
