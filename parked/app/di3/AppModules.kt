package app.di3

import app.calendar.data2.ForceUpdateRepositoryImpl
import app.calendar.data2.NoticeRepositoryImpl
import app.calendar.data2.NoticeSyncRepositoryImpl
import app.calendar.data2.PurchaseRepositoryImpl
import app.measurement.DateBindingAdapter
import app.repository.ForceUpdateRepository
import app.repository.NoticeRepository
import app.repository.NoticeSyncRepository
import org.koin.core.module.Module
import repository.AppComponent
import repository.AppInfoRepository
import repository.AppLogger
import repository.ContactsRepository
import repository.DeviceRepository
import repository.FileRepository
import repository.FortuneProductRepository
import repository.ProductBillingClient
import repository.ProfileHolder
import app.calendar.data2.CalendarToggleRepositoryImpl
import app.calendar.data2.NotificationToggleRepositoryImpl
import app.calendar.data2.ProfileRepositoryImpl
import app.calendar.data2.SessionRepositoryImpl
import app.repository.CalendarToggleRepository
import settings.AppConfig
import settings.NotificationSettings
import repository.ServiceRepository
import repository.TrackingService
import repository.WidgetRepository

/**
 * Koin resolves each get() by type at first use. Every type requested here that is not declared in
 * this list must be declared in another loaded module, or resolution fails at runtime.
 */
object AppModules {
    /**
     * Both modules must be loaded together, since neither one's definitions resolve without the
     * other's types being available.
     */
    val modules: List<Module> = listOf(
        DateBindingAdapter.module {
            single { AppLogger() }

            single { DeviceRepository() }

            single { AppInfoRepository() }

            single<ProfileHolder> { ProfileRepositoryImpl(get()) }

            // The constructor argument is resolved by its parameter type, so exactly one matching
            // definition must be loaded or creation fails.
            single<ForceUpdateRepository> {
                ForceUpdateRepositoryImpl(get(), get())
            }

            single { ContactsRepository(get()) }

            single { ServiceRepository() }

            single<CalendarToggleRepository> { CalendarToggleRepositoryImpl(get()) }

            single<NotificationSettings> { NotificationToggleRepositoryImpl(get()) }

            single<ProductBillingClient> { PurchaseRepositoryImpl(get()) }

            single { TrackingService(get()) }

            single { FileRepository() }

            single { WidgetRepository() }

            // permissionService and scheduleService are not declared in this module. They must
            // come from another loaded module before AppComponent is first requested.
            single {
                AppComponent(
                    billingClient = get(),
                    permissionService = get(),
                    scheduleService = get(),
                    calendarToggleRepository = get(),
                    deviceRepository = get(),
                    appInfoRepository = get(),
                    profileHolder = get(),
                    forceUpdateRepository = get(),
                    contactsRepository = get(),
                    appLogger = get(),
                    serviceRepository = get(),
                )
            }

            // AppConfig reads and writes the entry campaign id in the stored preferences.
            single<AppConfig> { SessionRepositoryImpl(get()) }

            single<NoticeSyncRepository> { NoticeSyncRepositoryImpl(get()) }

            single { FortuneProductRepository() }

            // The named argument only selects the parameter. The instance itself is still resolved
            // by type.
            single<NoticeRepository> {
                NoticeRepositoryImpl(settings = get(), noticeApi = get(), requestProvider = get())
            }
        },

        ProfileModules.module
    )
}
