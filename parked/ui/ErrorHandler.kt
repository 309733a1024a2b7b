/*
 * Routes one callback value to a behaviour chosen by caseId: one branch for each id from 0 to 12,
 * and every other id, negative ones included, goes to the billing error branch. Each branch casts
 * target and p1 to the types it expects, so whoever builds an instance must pair each id with the
 * matching fragment or object. Most branches forward an error to a view model, navigate, show a
 * dialog, or close an activity. The instance holds only its two constructor values, so the same
 * handler can be invoked again and again.
 */
package ui

import androidx.viewpager2.widget.ViewPager2

import builtins.BuiltInsFragment
import builtins.BuiltInsPackageProvider

import com.google.android.gms.internal.measurement.b1_2
import com.evritro.totsuura.feature.fortune.ui.purchase.FortunePurchaseFragment
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailFragment
import com.evritro.totsuura.feature.setting.ui.calendar.setting.SettingTelriRioFragment
import com.evritro.totsuura.feature.setting.ui.contact.SettingContactTopFragment
import com.evritro.totsuura.feature.setting.ui.notification.list.SettingNotificationListFragment
import com.evritro.totsuura.feature.setting.ui.web.SettingWebViewFragment
import com.evritro.totsuura.feature.subscription.ui.fortune.SubscriptionFortuneFragment
import com.evritro.totsuura.model.res.StringResource

import effectstory.EffectStorySelectFragment

import host.MainHostFragment

import kotlinx.coroutines.launch

import message.AlertMessage

import names.QualifiedName

import nav.Destination

import navigation.navigateTo


import packages.PackageProvider

import paging.setCurrentPage

import request.CancellableRequest

import settingweb.SettingWebHostFragment

import support.MessageDialogs

import webnav.WebNavigationFragment

/**
 * Same dispatch scheme as ClickHandler. Any caseId above 12 is treated as a purchase billing
 * error.
 */
class ErrorHandler(val caseId: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Case 4 returns the built fragment or null, the month picker case returns whatever
     * showCalendarMonthPicker returns, and every other branch returns Unit. If target or p1 has
     * the wrong type, the first cast throws a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val error = p1 as Throwable
                val fragment = target as FortuneTopDetailFragment
                fragment.errorViewModel.onError(error)
                Unit
            }
            1 -> {
                val message = p1 as AlertMessage
                val fragment = target as SettingNotificationListFragment
                // requireActivity throws if the fragment is not attached, so the dialog is only
                // built and shown while an activity is present.
                MessageDialogs.create(fragment.requireActivity(), message).show()
                Unit
            }
            2 -> {
                val error = p1 as Throwable
                val fragment = target as SettingWebViewFragment
                fragment.settingDataViewModel.onError(error)
                Unit
            }
            3 -> {
                // A null page is ignored, and the pager stays on its current page.
                val page = p1 as Int?
                if (page != null) {
                    val fragment = target as EffectStorySelectFragment
                    val pager: ViewPager2 = fragment.requireBinding().viewPager
                    setCurrentPage(pager, page)
                }
                Unit
            }
            4 -> {
                val request = p1 as QualifiedName
                val provider = target as PackageProvider
                // The target must be a BuiltInsPackageProvider. Any other PackageProvider fails
                // this cast, even though the first cast succeeded.
                val loader = provider as BuiltInsPackageProvider
                val stream = loader.dataSource.find(request)
                // A missing stream yields null, and the caller receives null rather than an
                // exception.
                val source = when {
                    // When the data source finds a stream for the name, the fragment is built from
                    // that name, the provider's storage and module, and the stream.
                    stream != null -> BuiltInsFragment.create(request, loader.storage, loader.module, stream)
                    else -> null
                }
                if (source != null) {
                    // The fragment is initialized with the components before it is returned.
                    source.initialize(provider.components)
                }
                source
            }
            // The Calendar tab's month picker: its body is ui/CalendarCases.kt.
            5 -> showCalendarMonthPicker(target, p1)
            6 -> {
                val error = p1 as Destination
                val navigator = (target as MainHostFragment).navigator
                // Navigation is skipped silently while the host has no navigator. The same applies
                // to cases 8 and 10.
                if (navigator != null) {
                    navigateTo(navigator, error)
                }
                Unit
            }
            7 -> {
                (target as SubscriptionFortuneFragment).requireActivity().finish()
                Unit
            }
            8 -> {
                val error = p1 as Destination
                val navigator = (target as SettingWebHostFragment).navigator
                if (navigator != null) {
                    navigateTo(navigator, error)
                }
                Unit
            }
            9 -> {
                val message = p1 as StringResource
                val fragment = target as SettingTelriRioFragment
                val viewModel = fragment.scheduleViewModel
                // Emission runs in a coroutine because messages.emit suspends, and invoke cannot
                // suspend.
                b1_2.o(viewModel).launch {
                    viewModel.messages.emit(message)
                }
                Unit
            }
            10 -> {
                val error = p1 as Destination
                val navigator = (target as WebNavigationFragment).navigator
                if (navigator != null) {
                    navigateTo(navigator, error)
                }
                Unit
            }
            11 -> {
                val fragment = target as SettingContactTopFragment
                val repository = fragment.repository
                // The contact target is read from the repository each time this runs, so the
                // latest value is used.
                fragment.openContact(repository.contactTarget)
                Unit
            }
            12 -> {
                (target as CancellableRequest).cancel()
                Unit
            }
            else -> {
                // This is reached for caseId 13 or higher and for any negative caseId, for example
                // 13 or -1.
                val error = p1 as Throwable
                val fragment = target as FortunePurchaseFragment
                fragment.billingViewModel.onError(error)
                Unit
            }
        }
    }
}
