/*
 * Configures a Koin application: it attaches the Android context, loads the registered module
 * list, then loads one module of its own that binds interfaces to implementations. In that module,
 * single gives one shared instance, factory builds a new one on every request, and viewModel ties
 * an instance to a ViewModel owner. Instances are created when first requested. Each get() is
 * resolved by the parameter type it fills, so every such type needs a definition in some loaded
 * module or creation fails at runtime.
 */
package di

import android.app.Application
import org.koin.dsl.binds
import app.contract.NoticeProvider
import billing.ProductQuery
import billing.PurchaseChecker
import app.fortune.SkyStarFortune
import app.fortune3.NumberStateHolder
import app.fortune3.SkyStarStateHolder
import di.viewmodels.NavigationSingleDefinition
import di.viewmodels.SettingNavigationViewModelDefinition
import app.calendar.data2.LocalEventSettingRepositoryImpl
import app.calendar.data2.ReceiptVerifierImpl
import app.calendar.usecase.CalendarFortuneWatchUseCaseImpl
import app.calendar.usecase.LocalEventsWatchUseCaseImpl
import app.counsellor.CounsellorSubscriptionSource
import app.subscription.SubscriptionDetailWatcher
import calendar.source.FortuneSource
import calendar.source.LocalEventSource
import calendar.source.ScheduleEventSource
import repository.LocalEventSettingRepository
import repository.ReceiptVerifier
import app.di2.CalendarTemplatesWatchUseCaseFactory
import app.di2.MonthScheduleLoaderFactory
import app.di2.MonthTemplateDetailSourceFactory
import app.di2.ScheduleDateSaverFactory
import app.di2.ScheduleDatesSourceFactory
import app.profile.store.ProfileStoreAdapter
import app.profile2.ProfileObserver
import calendar.source.DateEventRemover
import calendar.source.DateReader
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader
import calendar.source.TemplateSource
import di.viewmodels.ProfileSettingViewModelDefinition
import di.viewmodels.EntryViewModelDefinition
import app.calendar.data2.FortuneRepositoryImpl
import app.calendar.data2.SessionRepositoryImpl2
import app.calendar.usecase.CalendarFortuneRefreshUseCaseImpl
import app.common.SyncSettings
import app.di2.CalendarSetupUseCaseFactory
import app.di2.EntryWatchSetupUseCaseFactory
import app.di2.EntryWatchStateSingle
import app.di2.EntryWatchStopActionFactory
import app.di2.ImportantNoticeHandlerFactory
import app.di2.ImportantNoticesProviderFactory
import app.di2.NoticePopupStateProviderFactory
import app.di2.NoticePopupWatchUseCaseFactory
import app.di2.NoticeRefreshUseCaseFactory
import app.di2.NoticeSyncActionFactory
import app.di2.ScheduleCalendarsRefresherFactory
import app.di2.WatchDisableCaseFactory
import app.di2.WatchStatusCaseFactory
import app.di4.ModuleRegistry
import app.fortune3.PurchaseStatusSource
import app.lifecycle.LifecycleStartup
import app.profile.store.ProfileStore
import app.profile2.ProfileRepository
import app.repository.FortuneRepository
import app.store.TutorialStore
import app.tutorial.TutorialViewModel
import app.ui.session.Refreshable
import app.ui.session.SessionStateSource
import app.ui.session.ToggleBinder
import app.update.ForceUpdateWatcher
import app.user.UserFlow
import calendar.source.Activatable
import calendar.source.CalendarFeed
import calendar.source.Dismissible
import com.evritro.totsuura.feature.main.ui.top.TopViewModel
import fortune.FortuneController
import fortune.FortuneDataSource
import app.fortune.FortuneDataSource as ProductCatalogSource
import app.fortune.FortuneProductDetailListWatchUseCaseImpl
import app.fortune3.CounsellorStore
import fortune.RawFortuneDataSource
import permission.PermissionService
import loader.InitialLoader
import notice.ImportantNoticeActions
import notice.ImportantNoticesSource
import notice.NoticesSource
import notice.NoticeActionsApi
import app.notice.NoticesProvider
import app.notice.NoticeActions
import di.viewmodels.SettingNoticeListViewModelDefinition
import notice.NoticePopupStateSource
import notice.NoticePopupWatchApi
import notice.NoticeRefreshApi
import notice.NoticeSyncApi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.module
import app.ui.session.StateBinder
import entry.watch.EntryWatchUrlUseCase
import premium.PremiumSource
import repository.ProfileHolder
import app.di2.OcWrapperAFactory
import app.di2.OcWrapperCFactory
import app.di2.NumberFortuneFactory
import app.di2.PurchaseWatchUseCaseFactory
import app.di2.ScheduleEventsWatchUseCaseFactory
import app.fortune.FortuneContentWatchCaseImpl
import app.fortune3.FortuneStore
import app.repository.ProfileProvider
import billing.PurchaseVerifier
import app.contacts.messaging.ContactsMessageSender
import contacts.ContactsUseCaseImpl
import di.viewmodels.SettingContactCompletedViewModelDefinition
import di.viewmodels.SettingContactEditViewModelDefinition
import di.viewmodels.SettingContactSendViewModelDefinition
import di.viewmodels.SettingContactTopViewModelDefinition
import app.data.notifications.NotificationActions
import app.data.notifications.NotificationSource
import di.viewmodels.NotificationSettingViewModelDefinition
import di.viewmodels.SettingNotificationCustomizeViewModelDefinition
import di.viewmodels.SettingNotificationListViewModelDefinition
import notification2.NotificationListHolder
import notification2.NotificationWatcher
import app.calendar.usecase.CalendarWatchEnabler
import app.calendar.usecase.CalendarWatchFlagSource
import app.di2.CalendarDeleteUseCaseFactory
import app.di2.CalendarUpdateUseCaseFactory
import app.di2.LocalEventSettingSaverFactory
import app.di2.LocalEventSettingSourceFactory
import app.di2.ScheduleCalendarsWatchUseCaseFactory
import calendar.source.CalendarSync
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.LoadingReader
import calendar.source.LoadingToggle
import calendar.source.Reloadable
import calendar.source.ScheduleSource
import di.viewmodels.AboutViewModelDefinition
import di.viewmodels.MultiRepoViewModelDefinition
import di.viewmodels.PolicyViewModelDefinition
import di.viewmodels.RepeatSettingsViewModelDefinition
import di.viewmodels.SettingCalendarCustomizeViewModelDefinition

/**
 * The `startKoin { }` body of App. R8 merged the app's lambdas of this shape into one class
 * switched by [kind]; 8 is App's start, the only one the tree still calls.
 * It gives Koin the Android context and loads the app's modules: the module files that
 * `app/di4/ModuleRegistry` lists, and [startModule].
 */
class KoinSetup(private val kind: Int, private val app: Application) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        // Must come before any definition calls androidContext(), as RawFortuneDataSource's does
        // below; that lookup needs this context.
        koin.androidContext(app)
        koin.modules(ModuleRegistry.modules)
        // Loaded after the registry modules; definitions here may depend on types defined there,
        // because get() calls resolve only when an instance is created.
        koin.modules(startModule)
    }
}

/**
 * The running jobs' definitions that no loaded module file holds: those that app/di2 AppModules
 * names (it waits under parked/, as it names factories and types that stand nowhere; README), and
 * those whose module file the first commit lacks.
 */
private val startModule = module {
    // These three are registered under their own classes, so they can be injected only by concrete
    // type.
    single { LifecycleStartup(get()) }
    single { SyncSettings() }
    single { UserFlow(get()) }

    // Built once, on the first request for fortune.FortuneDataSource, with the context set in
    // invoke.
    single<FortuneDataSource> { RawFortuneDataSource(androidContext()) }
    // The three dependencies are resolved by constructor parameter type; as a single, the
    // repository is shared app-wide.
    single<FortuneRepository> { FortuneRepositoryImpl(get(), get(), get()) }
    single<LocalEventSettingRepository> { LocalEventSettingRepositoryImpl(get()) }
    single<ReceiptVerifier> { ReceiptVerifierImpl(get()) }
    // One SessionRepositoryImpl2 instance answers requests for its own type, PremiumSource and
    // TutorialStore alike; the class must implement both, or the lookup fails with a
    // ClassCastException.
    single { SessionRepositoryImpl2(get()) } binds arrayOf(PremiumSource::class, TutorialStore::class)

    single<CalendarFeed> { CalendarFortuneRefreshUseCaseImpl(get()) }
    // definition = passes a prepared definition function in place of a lambda literal; Koin calls
    // it with the scope and parameters just as it would a lambda.
    single<SessionStateSource>(definition = EntryWatchStateSingle)
    // A factory: each request creates a fresh ProfileStore around its resolved dependency.
    factory<ProfileRepository> { ProfileStore(get()) }
    factory<PurchaseStatusSource>(definition = WatchStatusCaseFactory)
    factory<FortuneController>(definition = WatchDisableCaseFactory)
    factory<ToggleBinder>(definition = EntryWatchSetupUseCaseFactory)
    factory<Refreshable>(definition = EntryWatchStopActionFactory)
    factory<InitialLoader> { ForceUpdateWatcher(get(), get()) }
    factory<NoticeRefreshApi>(definition = NoticeRefreshUseCaseFactory)
    factory<ImportantNoticeActions>(definition = ImportantNoticeHandlerFactory)
    factory<ImportantNoticesSource>(definition = ImportantNoticesProviderFactory)
    factory<NoticePopupStateSource>(definition = NoticePopupStateProviderFactory)
    factory<NoticePopupWatchApi>(definition = NoticePopupWatchUseCaseFactory)
    factory<NoticeSyncApi>(definition = NoticeSyncActionFactory)
    factory<Activatable>(definition = ScheduleCalendarsRefresherFactory)
    factory<Dismissible>(definition = CalendarSetupUseCaseFactory)
    factory<FortuneSource> { CalendarFortuneWatchUseCaseImpl(get()) }
    factory<LocalEventSource> { LocalEventsWatchUseCaseImpl(get(), get()) }
    factory<ScheduleEventSource>(definition = ScheduleEventsWatchUseCaseFactory)
    factory<CounsellorSubscriptionSource> { SubscriptionDetailWatcher(get()) }
    factory<TemplateSource>(definition = CalendarTemplatesWatchUseCaseFactory)
    factory<MonthEventStore>(definition = MonthScheduleLoaderFactory)
    factory<MonthTemplateReader>(definition = MonthTemplateDetailSourceFactory)
    factory<DateEventRemover>(definition = ScheduleDateSaverFactory)
    factory<DateReader>(definition = ScheduleDatesSourceFactory)
    factory<ProfileObserver> { ProfileStoreAdapter(get()) }
    factory<ProductQuery>(definition = PurchaseWatchUseCaseFactory)
    // this is the resolving Scope and it is the call's ParametersHolder, both handed to the
    // factory; the cast throws ClassCastException if the returned object is not a PurchaseChecker.
    factory<PurchaseChecker> { OcWrapperCFactory.instance(this, it) as PurchaseChecker }
    // ProductCatalogSource is the import alias for app.fortune.FortuneDataSource, which keeps it
    // apart from fortune.FortuneDataSource above; each is registered under its own type, so
    // injecting one never yields the other.
    single { ProductCatalogSource(get()) }
    factory<CounsellorStore> { FortuneProductDetailListWatchUseCaseImpl(get(), get()) }

    // A single, so every NoticeProvider consumer shares one instance.
    single<NoticeProvider>(definition = NavigationSingleDefinition)
    // ViewModels come through Koin's ViewModel factory, so one instance lives per owner's
    // ViewModelStore and survives configuration changes.
    viewModel(definition = SettingNavigationViewModelDefinition)
    viewModel(definition = SettingNoticeListViewModelDefinition)
    factory<NoticesSource> { NoticesProvider(get()) }
    factory<NoticeActionsApi> { NoticeActions(get()) }
    viewModel(definition = ProfileSettingViewModelDefinition)
    viewModel(definition = EntryViewModelDefinition)
    factory<StateBinder> { EntryWatchUrlUseCase(get()) }

    viewModel { TutorialViewModel(get()) }
    factory<SkyStarStateHolder> { SkyStarFortune(get()) }
    factory<NumberStateHolder>(definition = NumberFortuneFactory)
    viewModel {
        // Fifteen arguments, each resolved by its parameter's declared type; the number of get()
        // calls must match TopViewModel's constructor, and every one of those types needs a
        // definition.
        TopViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    // Setting tab: contact and notifications; app/di2 AppModules, which names
    // these bindings, waits under parked/.
    factory<ContactsMessageSender> { ContactsUseCaseImpl(get()) }
    // Each contact screen's ViewModel comes from a prepared definition; its dependencies, such as
    // ContactsMessageSender above, resolve when the screen first asks for it.
    viewModel(definition = SettingContactTopViewModelDefinition)
    viewModel(definition = SettingContactEditViewModelDefinition)
    viewModel(definition = SettingContactSendViewModelDefinition)
    viewModel(definition = SettingContactCompletedViewModelDefinition)
    // Both notification bindings are factories, so the list holder and the watcher are rebuilt for
    // each injection rather than shared.
    factory<NotificationSource> { NotificationListHolder(get()) }
    factory<NotificationActions> { NotificationWatcher(get()) }
    viewModel(definition = SettingNotificationListViewModelDefinition)
    viewModel(definition = NotificationSettingViewModelDefinition)
    viewModel(definition = SettingNotificationCustomizeViewModelDefinition)

    // The setting screens: about, policies, week start, calendar customize and calendar setting.
    viewModel(definition = AboutViewModelDefinition)
    viewModel(definition = PolicyViewModelDefinition)
    viewModel(definition = RepeatSettingsViewModelDefinition)
    viewModel(definition = SettingCalendarCustomizeViewModelDefinition)
    viewModel(definition = MultiRepoViewModelDefinition)
    // LoadingReader and LoadingToggle are separate factories, so the reader and the toggle are
    // distinct objects; any state they share has to live in their common dependency.
    factory<LoadingReader> { CalendarWatchFlagSource(get()) }
    factory<LoadingToggle> { CalendarWatchEnabler(get()) }
    factory<EventSettingReader>(definition = LocalEventSettingSourceFactory)
    factory<EventSettingWriter>(definition = LocalEventSettingSaverFactory)
    factory<ScheduleSource>(definition = ScheduleCalendarsWatchUseCaseFactory)
    factory<CalendarSync>(definition = CalendarUpdateUseCaseFactory)
    factory<Reloadable>(definition = CalendarDeleteUseCaseFactory)

    // Calendar tab: the week panel opens device events through it.
    factory { PermissionService() }

    // The Fortune tab after its product list: the in-app receipt check, the paid content's store
    // and my profile for it (their own module files, app/di2 AppModules, wait under parked/).
    factory<PurchaseVerifier> { OcWrapperAFactory.instance(this, it) as PurchaseVerifier }
    // Compiles only because ProfileHolder is a ProfileProvider; each request goes to
    // ProfileHolder's own definition, so if that definition is a single, every ProfileProvider
    // user gets the same object.
    factory<ProfileProvider> { get<ProfileHolder>() }
    // A factory, so each consumer gets its own FortuneContentWatchCaseImpl built from two resolved
    // dependencies.
    factory<FortuneStore> { FortuneContentWatchCaseImpl(get(), get()) }
}
