/*
 * Binds repository interfaces to their data-layer implementations in one Koin module, and exports
 * it together with ProfileModules.module as a single list for the container to load. Each binding
 * is a single, so the container builds one instance per interface the first time it is asked for
 * and hands that same instance to every later caller. Constructor arguments come from get(), which
 * resolves each one by its parameter type from the loaded modules.
 */
package app.di3

import app.calendar.data2.ForceUpdateRepositoryImpl
import app.calendar.data2.NoticeRepositoryImpl
import app.calendar.data2.NoticeSyncRepositoryImpl
import app.calendar.data2.PurchaseRepositoryImpl
import org.koin.dsl.module
import app.repository.ForceUpdateRepository
import app.repository.NoticeRepository
import app.repository.NoticeSyncRepository
import org.koin.core.module.Module
import component.AppComponent
import repository.AppLogger
import app.domain.ContactsRepository
import app.domain.FortuneProductRepository
import repository.ProductBillingClient
import repository.ProfileHolder
import app.calendar.data2.CalendarToggleRepositoryImpl
import app.calendar.data2.NotificationToggleRepositoryImpl
import app.calendar.data2.ProfileRepositoryImpl
import app.calendar.data2.SessionRepositoryImpl
import app.repository.CalendarToggleRepository
import settings.AppConfig
import settings.NotificationSettings
import app.calendar.data2.CalendarRepositoryImpl
import app.calendar.data2.ContactsRepositoryImpl
import app.calendar.data2.FortuneProductRepositoryImpl
import app.calendar.data2.NotificationRepositoryImpl

object AppModules {
    val modules: List<Module> = listOf(
        module {
            // Any class that asks for AppLogger receives this shared CalendarRepositoryImpl, built
            // from three container-resolved arguments.
            single<AppLogger> { CalendarRepositoryImpl(get(), get(), get()) }

            single<ProfileHolder> { ProfileRepositoryImpl(get()) }

            single<ForceUpdateRepository> {
                ForceUpdateRepositoryImpl(get(), get())
            }

            // Each of the four arguments is resolved by type. If a type has no definition in the
            // loaded modules, resolution fails when ContactsRepository is first requested.
            single<ContactsRepository> { ContactsRepositoryImpl(get(), get(), get(), get()) }

            single<CalendarToggleRepository> { CalendarToggleRepositoryImpl(get()) }

            single<NotificationSettings> { NotificationToggleRepositoryImpl(get()) }

            single<ProductBillingClient> { PurchaseRepositoryImpl(get()) }

            // The notification store, as the notification screens see it.
            single<AppComponent> { NotificationRepositoryImpl(get()) }

            // AppConfig reads and writes the entry campaign id in the stored preferences.
            single<AppConfig> { SessionRepositoryImpl(get()) }

            single<NoticeSyncRepository> { NoticeSyncRepositoryImpl(get()) }

            single<FortuneProductRepository> { FortuneProductRepositoryImpl(get()) }

            single<NoticeRepository> {
                // Named arguments tie each resolved dependency to its parameter, so reordering the
                // constructor's parameters does not change which value lands where.
                NoticeRepositoryImpl(settings = get(), noticeApi = get(), requestProvider = get())
            }
        },

        ProfileModules.module
    )
}
