/*
 * Builds the app's Koin configuration: modules pairs a module produced by
 * DateBindingAdapter.module, filled by ModuleDefinition, with SyncModule.module used unchanged.
 * When Koin runs ModuleDefinition.invoke on a Module, each interface is registered in the same
 * three steps. First a BeanDefinition names the root scope, the interface class, no qualifier, a
 * builder function and a kind. That definition is then wrapped in an instance factory, and the
 * factory is indexed on the module under the interface's key. Every binding is a factory that
 * builds a fresh object per lookup, except SessionStateSource, which is a singleton and is also
 * queued for eager creation when the module is marked created-at-start.
 */
package app.di2

import app.contacts.messaging.ContactsMessageSender
import app.counsellor.CounsellorSubscriptionSource
import app.data.notifications.NotificationActions
import app.data.notifications.NotificationSource
import app.fortune3.CounsellorStore
import app.fortune3.FortuneStore
import app.fortune3.NumberStateHolder
import app.fortune3.PurchaseStatusSource
import app.fortune3.RecommendationSource
import app.fortune3.SkyStarStateHolder
import app.measurement.DateBindingAdapter
import app.profile2.ProfileObserver
import app.profile2.ProfileRepository
import app.ui.session.Refreshable
import app.ui.session.SessionStateSource
import app.ui.session.StateBinder
import app.ui.session.ToggleBinder
import billing.ProductQuery
import billing.PurchaseChecker
import billing.PurchaseVerifier
import calendar.source.Activatable
import calendar.source.CalendarFeed
import calendar.source.CalendarSync
import calendar.source.DateEventRemover
import calendar.source.DateReader
import calendar.source.Dismissible
import calendar.source.EventSettingReader
import calendar.source.EventSettingWriter
import calendar.source.FortuneSource
import calendar.source.LoadingReader
import calendar.source.LoadingToggle
import calendar.source.LocalEventSource
import calendar.source.MonthEventStore
import calendar.source.MonthTemplateReader
import calendar.source.Reloadable
import calendar.source.ScheduleEventSource
import calendar.source.ScheduleSource
import calendar.source.TemplateSource
import content.ContentListSource
import content.ContentSource
import counter.CounterRepository
import kotlin.jvm.internal.Lambda
import notice.ImportantNoticeActions
import notice.ImportantNoticesSource
import notice.NoticeActionsApi
import notice.NoticePopupStateSource
import notice.NoticePopupWatchApi
import notice.NoticeRefreshApi
import notice.NoticeSyncApi
import notice.NoticesSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import records.NumberRepository
import records.RecordRepository

/**
 * Holds the Koin modules this app loads, as a list so that callers can pass them together to the
 * Koin start-up call.
 */
object AppModules {
    /**
     * The first module's definitions come from ModuleDefinition, handed to
     * DateBindingAdapter.module as the function that fills the module; SyncModule.module is used
     * as it already stands.
     */
    val modules = listOf(DateBindingAdapter.module(ModuleDefinition.instance), SyncModule.module)
    /**
     * Fills a Koin module with one binding per interface. Every binding except the last is a
     * factory, so each lookup builds a new object and no state is shared between callers.
     */
    class ModuleDefinition: Lambda<Unit>(1) , Function1<Module, Unit> {
        // Accessing instance initialises this companion, so ModuleDefinition.instance is ready by
        // the time AppModules.modules evaluates its list and hands it to
        // DateBindingAdapter.module.
        companion object{
            /**
             * A single stateless instance is enough, since invoke keeps nothing between calls.
             */
            val instance = ModuleDefinition()
        }
        // Registers every definition in the root scope with no qualifier. As a result each
        // interface type may be bound only once here, because a second definition for the same
        // class would clash with the first in the module's index.
        override fun invoke(module: Module): Unit{
            // Kind.Factory is shared by every definition below except SessionStateSource, which is
            // built as Kind.Singleton.
            val instanceFactory = Kind.Factory
            // The first key is Dismissible::class. A caller asking Koin for Dismissible reaches
            // this binding and receives whatever CalendarSetupUseCaseFactory builds.
            val loadingToggle = Dismissible::class
            // CalendarSetupUseCaseFactory is passed as the definition itself, a function Koin
            // calls with the resolving scope and parameters. With Kind.Factory it runs on every
            // lookup, not once.
            val f = CalendarSetupUseCaseFactory
            // The root scope qualifier makes each definition resolvable from any Koin scope
            // without opening a child scope first.
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            // The secondary-types argument is null, so each object can be looked up only by the
            // interface named here, never by its concrete class or any other supertype.
            val definition = BeanDefinition(rootScopeQualifier, loadingToggle, null, f, instanceFactory)
            // FactoryInstanceFactory keeps no cached object. Two injections of Dismissible
            // therefore run CalendarSetupUseCaseFactory twice and receive two distinct objects.
            val factory = FactoryInstanceFactory(definition)
            // indexPrimaryType records the factory under the interface's key. Without this call
            // the definition exists but no lookup can ever reach it.
            module.indexPrimaryType(factory)
            // From here on each binding repeats definition, factory and index with a new interface
            // and builder. A new binding needs all three steps, and its interface must not already
            // be bound in this function.
            val scheduleSource = TemplateSource::class
            // Builders appear in two forms, some as the object itself and some through their
            // instance field. Either way the value handed to BeanDefinition must be callable as a
            // Koin definition for the bound interface.
            val g = ServiceHFromB
            // definition2 and factory2 are reused for every later binding. This is harmless
            // because each factory is indexed before the variable is reassigned, and the module
            // keeps its own reference.
            var definition2 = BeanDefinition(rootScopeQualifier, scheduleSource, null, g, instanceFactory)
            var factory2 = FactoryInstanceFactory(definition2)
            // After this call a lookup for TemplateSource in any scope finds this factory and runs
            // ServiceHFromB.
            module.indexPrimaryType(factory2)
            val statsSource = LocalEventSource::class
            // Worked lookup: asking for LocalEventSource forms the key from LocalEventSource's
            // class, a null qualifier and the root scope, finds the factory indexed next, and runs
            // FilterUseCaseFactory.instance afresh.
            val h = FilterUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, statsSource, null, h, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val savingsSource = ScheduleEventSource::class
            // If ServiceMFromBAndSA asks Koin for other objects, those are resolved when
            // ScheduleEventSource is looked up, not while invoke runs. Bindings can therefore be
            // listed in any order relative to what they depend on.
            val i = ServiceMFromBAndSA
            definition2 = BeanDefinition(rootScopeQualifier, savingsSource, null, i, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val remindersSource = MonthEventStore::class
            val j = ServicePFromB
            // MonthEventStore is a factory too. A caller that needs one store across several uses
            // must keep the instance it received, because a second lookup returns a new one.
            definition2 = BeanDefinition(rootScopeQualifier, remindersSource, null, j, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val usageSource = MonthTemplateReader::class
            val k = ServiceQFromB
            definition2 = BeanDefinition(rootScopeQualifier, usageSource, null, k, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // DateEventRemover and DateReader are bound separately, to ServiceNFromB and
            // ServiceOFromB. The two lookups never return the same object.
            val limitsSource = DateEventRemover::class
            val l = ServiceNFromB
            definition2 = BeanDefinition(rootScopeQualifier, limitsSource, null, l, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val authSource = DateReader::class
            val m = ServiceOFromB
            definition2 = BeanDefinition(rootScopeQualifier, authSource, null, m, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // ContentListSource and ContentSource follow the same rules: separate keys, separate
            // builders (ServiceBFromR and QueryUseCaseFactory.instance), and a new instance per
            // lookup.
            val noticeSource = ContentListSource::class
            val n = ServiceBFromR
            definition2 = BeanDefinition(rootScopeQualifier, noticeSource, null, n, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val calendarSour = ContentSource::class
            val o = QueryUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, calendarSour, null, o, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // The repositories below are factories, not singletons. In-memory state held by one
            // returned repository is not seen by the object another caller receives.
            val rbRepo = RecordRepository::class
            val p = ScheduleUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, rbRepo, null, p, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val profileRepository = ProfileRepository::class
            val q = ListUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, profileRepository, null, q, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // ProfileObserver is built by ItemUseCaseFactory.instance, independently of the
            // ProfileRepository built by ListUseCaseFactory.instance just above.
            val profileObserver = ProfileObserver::class
            val r = ItemUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, profileObserver, null, r, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val numbRepo = NumberRepository::class
            val s = SummaryUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, numbRepo, null, s, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // ContactsMessageSender is bound under the local name skyRepo. The local names only
            // hold the class literal; Koin keys each binding on the class itself, so renaming a
            // local changes nothing.
            val skyRepo = ContactsMessageSender::class
            val t = ImportUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, skyRepo, null, t, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // SkyStarStateHolder is a factory here. Each lookup yields a separate holder built by
            // SearchUseCaseFactory.instance.
            val counsellorRepository = SkyStarStateHolder::class
            val u = SearchUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, counsellorRepository, null, u, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val plannerRepository = CounsellorStore::class
            val v = ReminderUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, plannerRepository, null, v, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // LoadingReader and LoadingToggle resolve to objects from different builders,
            // CategoryUseCaseFactory.instance here and ThemeUseCaseFactory.instance next.
            val scheduleRe = LoadingReader::class
            val w = CategoryUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, scheduleRe, null, w, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val eventRepository = LoadingToggle::class
            val x = ThemeUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, eventRepository, null, x, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // ScheduleSource, CalendarSync and Reloadable are bound to ServiceFFromB,
            // ServiceAFromB and ServiceBFromB in turn, each as its own factory.
            val learningRe = ScheduleSource::class
            val y = ServiceFFromB
            definition2 = BeanDefinition(rootScopeQualifier, learningRe, null, y, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val settingsRepository = CalendarSync::class
            val z = ServiceAFromB
            definition2 = BeanDefinition(rootScopeQualifier, settingsRepository, null, z, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val remindersRe = Reloadable::class
            val aa = ServiceBFromB
            definition2 = BeanDefinition(rootScopeQualifier, remindersRe, null, aa, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // EventSettingReader and EventSettingWriter use separate builders, ServiceJFromJ and
            // ServiceIFromJ, so reading and writing go through different objects per lookup.
            val quranRepository = EventSettingReader::class
            val ab = ServiceJFromJ
            definition2 = BeanDefinition(rootScopeQualifier, quranRepository, null, ab, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val hadithRepository = EventSettingWriter::class
            val ac = ServiceIFromJ
            definition2 = BeanDefinition(rootScopeQualifier, hadithRepository, null, ac, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val calculateSalat = Activatable::class
            // ServiceGFromSA is the function that builds the Activatable binding.
            val ad = ScheduleCalendarsRefresherFactory
            // The function stored in ad, ScheduleCalendarsRefresherFactory, is what Koin runs
            // whenever Activatable is requested.
            definition2 = BeanDefinition(rootScopeQualifier, calculateSalat, null, ad, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // PurchaseStatusSource is built by WatchStatusCaseFactory, passed as the object itself
            // rather than through an instance field.
            val ogRepo = PurchaseStatusSource::class
            val ae = WatchStatusCaseFactory
            definition2 = BeanDefinition(rootScopeQualifier, ogRepo, null, ae, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val recomRe = RecommendationSource::class
            val af = ServiceBFromG
            definition2 = BeanDefinition(rootScopeQualifier, recomRe, null, af, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // ToggleBinder and Refreshable come from EntryWatchSetupUseCaseFactory and
            // EntryWatchStopActionFactory as factories. Only SessionStateSource, registered last,
            // is shared app-wide.
            val pRepor = ToggleBinder::class
            val ag = EntryWatchSetupUseCaseFactory
            definition2 = BeanDefinition(rootScopeQualifier, pRepor, null, ag, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val dailyRepo = Refreshable::class
            val ah = EntryWatchStopActionFactory
            definition2 = BeanDefinition(rootScopeQualifier, dailyRepo, null, ah, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // CounterRepository is built per lookup by ServiceBFromK, like the repositories above.
            val tasbihRepository = CounterRepository::class
            val ai = ServiceBFromK
            definition2 = BeanDefinition(rootScopeQualifier, tasbihRepository, null, ai, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // ProductQuery is resolved through ServiceBFromP, a new object per lookup.
            val useCase = ProductQuery::class
            val aj = ServiceBFromP
            definition2 = BeanDefinition(rootScopeQualifier, useCase, null, aj, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val queryUceCase = PurchaseVerifier::class
            // PurchaseVerifier and PurchaseChecker are both built on ProductBillingClient, through
            // OcWrapperAFactory and OcWrapperCFactory respectively.
            val ak = OcWrapperAFactory.instance
            // PurchaseVerifier and PurchaseChecker are two separate keys with separate factories.
            // A caller holding one does not get the other through it.
            definition2 = BeanDefinition(rootScopeQualifier, queryUceCase, null, ak, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val queryUseCase = PurchaseChecker::class
            val al = OcWrapperCFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, queryUseCase, null, al, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // FortuneStore is a factory binding, so each screen or caller that looks it up gets
            // its own FortuneStore.
            val fortuneViewModel = FortuneStore::class
            val am = ComposedUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, fortuneViewModel, null, am, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // FortuneSource, CalendarFeed and CounsellorSubscriptionSource use ReadUseCaseFactory,
            // WriteUseCaseFactory and DeleteUseCaseFactory, each through its instance field.
            val fortuneUseCase = FortuneSource::class
            val an = ReadUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, fortuneUseCase, null, an, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val editFortuneUseCase = CalendarFeed::class
            val ao = WriteUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, editFortuneUseCase, null, ao, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val deleteFortuneUseCase = CounsellorSubscriptionSource::class
            val ap = DeleteUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, deleteFortuneUseCase, null, ap, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // NotificationSource and NotificationActions are bound to
            // HistoryUseCaseFactory.instance and ExportUseCaseFactory.instance respectively.
            val querySkyUseCase = NotificationSource::class
            val aq = HistoryUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, querySkyUseCase, null, aq, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val getAstrologyUseCase = NotificationActions::class
            val ar = ExportUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, getAstrologyUseCase, null, ar, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // StateBinder is built by NotificationUseCaseFactory.instance, again as a per-lookup
            // factory.
            val setAstrologyUseCase = StateBinder::class
            val at = NotificationUseCaseFactory.instance
            definition2 = BeanDefinition(rootScopeQualifier, setAstrologyUseCase, null, at, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // The next eight bindings cover the notice interfaces, from NoticePopupWatchApi
            // through NoticePopupStateSource. Each has its own builder, passed as the object
            // itself.
            val skyFiltersUseCase = NoticePopupWatchApi::class
            val au = NoticePopupWatchUseCaseFactory
            definition2 = BeanDefinition(rootScopeQualifier, skyFiltersUseCase, null, au, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val getCounsellorUseCase = NoticeSyncApi::class
            val av = NoticeSyncActionFactory
            definition2 = BeanDefinition(rootScopeQualifier, getCounsellorUseCase, null, av, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // NoticesSource and ImportantNoticesSource are distinct keys. Looking up one never
            // yields the object built for the other.
            val queryCounsellorUseCase = NoticesSource::class
            val aw = NoticesProviderFactory
            definition2 = BeanDefinition(rootScopeQualifier, queryCounsellorUseCase, null, aw, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val addCounsellorUseCase = NoticeActionsApi::class
            val ax = NoticeActionsFactory
            definition2 = BeanDefinition(rootScopeQualifier, addCounsellorUseCase, null, ax, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val updateCounsellorUseCase = ImportantNoticesSource::class
            val ay = ImportantNoticesProviderFactory
            definition2 = BeanDefinition(rootScopeQualifier, updateCounsellorUseCase, null, ay, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val deleteCounsellorUseCase = ImportantNoticeActions::class
            val az = ImportantNoticeHandlerFactory
            definition2 = BeanDefinition(rootScopeQualifier, deleteCounsellorUseCase, null, az, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // NoticeRefreshApi is resolved through NoticeRefreshUseCaseFactory, per lookup like
            // the other notice bindings.
            val gStateRepo = NoticeRefreshApi::class
            val ba = NoticeRefreshUseCaseFactory
            definition2 = BeanDefinition(rootScopeQualifier, gStateRepo, null, ba, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            val counsellorSubscriptionRepo = NoticePopupStateSource::class
            val bb = NoticePopupStateProviderFactory
            definition2 = BeanDefinition(rootScopeQualifier, counsellorSubscriptionRepo, null, bb, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // NumberStateHolder is the last binding that uses instanceFactory. The singleton below
            // passes Kind.Singleton directly instead.
            val titileUV = NumberStateHolder::class
            val bc = ServiceGFromO
            definition2 = BeanDefinition(rootScopeQualifier, titileUV, null, bc, instanceFactory)
            factory2 = FactoryInstanceFactory(definition2)
            module.indexPrimaryType(factory2)
            // SessionStateSource is the only singleton: Koin creates it once and then returns that
            // same instance to every caller, so any state it holds is shared across the app.
            val singleFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, SessionStateSource::class, null, EntryWatchStateSingle, Kind.Singleton))
            // A singleton has to be indexed just like a factory, otherwise lookups for
            // SessionStateSource would fail.
            module.indexPrimaryType(singleFactory)
            // a module created at start instantiates its singletons eagerly
            if (module._createdAtStart) {
                // Only this singleton is queued. Factories are never added to eagerInstances, so
                // nothing else here is built before its first lookup.
                module.eagerInstances.add(singleFactory)
            }
            // Returns Unit to satisfy Function1<Module, Unit>. All effects of invoke are the
            // registrations made on the module.
            return Unit
        }
    }
}
