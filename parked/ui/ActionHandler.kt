/*
 * Routes one callback type to one of several unrelated screen actions, chosen by the index given
 * at construction. Each call casts its argument to the payload the chosen case expects, and casts
 * the stored target to the fragment or context that carries the action out. Actions include
 * showing a dialog, paging the week view, opening a URL and registering a Koin binding. A wrong
 * pairing of index, target and argument fails with ClassCastException at call time.
 */
package ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.notification.ui.NotificationCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment
import com.evritro.totsuura.feature.fortune.ui.purchase.FortunePurchaseFragment
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailFragment
import com.evritro.totsuura.feature.setting.ui.about.SettingAboutAppFragment
import com.evritro.totsuura.feature.setting.ui.notice.SettingNoticeListFragment
import com.evritro.totsuura.feature.setting.ui.notification.customize.SettingNotificationCustomizeSettingFragment
import com.evritro.totsuura.feature.setting.ui.notification.setting.SettingNotificationSettingFragment
import com.evritro.totsuura.feature.setting.ui.top.SettingTopFragment
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.notification.NotificationTime
import com.evritro.totsuura.model.profile.ProfileType
import fortune.content.detail.FortuneContentDetailFragment
import dialog.TextDialogViewData
import entry.navigation.EntryNavigationFragment
import app.ui.DialogFactory
import app.fortune.navigation.FortuneNavigationViewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import pager.ViewPagerHelper
import popup.DialogData
import popup.DialogHelper
import app.profile.setting.ProfileSettingDialogFragment
import timedialog.NotificationTimeDialog

/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [target] is the object the callback was created for.
 */
class ActionHandler(
    private val caseIndex: Int,
    private val target: Any?
) : (Any?) -> Any? {

    /**
     * The result is whatever the chosen branch's last expression yields. Cases 1, 6 and 9 return
     * Unit explicitly, so the value means nothing for them.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            // Passes the resource to the detail fragment's controller and returns the result of
            // setData.
            input.let { it as Resource<*> }
                .let { target.let { it as FortuneTopDetailFragment }.controller.setData(it) }
        }
        1 -> {
            val module = input as Module
            val context = target as Context
            // Registers the context as a Koin singleton that can also be resolved as Context or
            // Application. The cast runs inside the lambda, so a context that is not an
            // Application fails only when the definition is first resolved.
            module.single<Application> { context as Application } binds arrayOf(Context::class, Application::class)
            Unit
        }
        2 -> {
            input.let { it as NotificationTime }
                .let {
                    val fragment = target.let { it as SettingNotificationSettingFragment }
                    // Opens the time picker on the fragment's activity, seeded with the given
                    // time, with a NotificationCallback built from index 0 and this fragment.
                    NotificationTimeDialog(
                        fragment.requireActivity(),
                        it,
                        NotificationCallback(0, fragment)
                    ).show()
                }
        }
        3 -> {
            input.let { it as DialogData }
                .let {
                    DialogHelper.show(
                        target.let { it as ProfileSettingDialogFragment }
                            .requireActivity(),
                        it
                    ).show()
                }
        }
        4 -> {
            input.let { it as ProfileType }
                .let {
                    // Creates the profile setting sheet for the chosen profile type and shows it
                    // under the tag SettingTopFragment.
                    val fragment = target.let { it as SettingTopFragment }
                    (fragment.profileSettingDialogLauncher.create(it) as BottomSheetDialogFragment).show(
                        fragment.h(),
                        "SettingTopFragment"
                    )
                }
        }
        5 -> {
            // The input only has to be a list. The result is the target list, not the input.
            input.let { it as List<*> }
                .let { target.let { it as List<*> } }
        }
        6 -> {
            // A null index leaves the pager untouched. For example, input 3 moves the week pager
            // to page 3 through ViewPagerHelper.
            input.let { it as Int? }
                ?.let { index ->
                    val pager = target
                        .let { it as CalendarWeekFragment }
                        .binding3
                        .viewPager
                    ViewPagerHelper.setPage(pager, index)
                }
            Unit
        }
        7 -> {
            // navController is nullable, so the safe call yields null when no controller exists.
            target
                .let { it as EntryNavigationFragment }
                .navController
                ?.popBackStack()
                .let {
                    // Finishes the activity when nothing was popped. That happens when
                    // popBackStack returns false, for example at the start destination, or when
                    // there was no controller and the value is null.
                    if (it != true) {
                        target.let { it as EntryNavigationFragment }.requireActivity().finish()
                    }
                }
        }
        8 -> {
            target
                .let { it as SettingAboutAppFragment }
                .navigationViewModel
                .value
                .getLeDetails()
                .show(
                    target.let { it as SettingAboutAppFragment }.k(),
                    ""
                )
        }
        9 -> {
            input.let { it as String }
                .let { url ->
                    val fragment = target.let { it as FortuneContentDetailFragment }
                    // Any exception from parsing the URL or starting the view intent is caught and
                    // sent to the error view model instead of crashing. An example is no installed
                    // app being able to handle the URL.
                    runCatching {
                        // resolves the lazily created intent factory before building the intent
                        fragment.intentFactory.value
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url))
                            .let { fragment.startActivity(it) }
                    }
                        .onFailure { fragment.errorViewModel.value.setError(it) }
                }
            Unit
        }
        10 -> {
            // Same message dialog flow as the fallback branch, but shown on the notice list
            // fragment's activity.
            input.let { it as TextDialogViewData }
                .let {
                    DialogFactory
                        .createMessageDialog(
                            target.let { it as SettingNoticeListFragment }.requireActivity(),
                            it
                        )
                        .show()
                }
        }
        11 -> {
            // The navigation view model argument is only type-checked. The action always uses the
            // purchase fragment's own view model.
            input.let { it as FortuneNavigationViewModel }
                .let { _ ->
                    val viewModel = target
                        .let { it as FortunePurchaseFragment }
                        .purchaseViewModel
                        .value
                    // Back navigation is blocked while a purchase is in progress, and is also
                    // skipped when repository is null.
                    if (!viewModel.purchasing.value) {
                        viewModel.repository?.back()
                    }
                }
        }
        else -> {
            // Any index outside 0 to 11, including negatives, lands here and expects the
            // notification customize fragment as target.
            input.let { it as TextDialogViewData }
                .let {
                    DialogFactory
                        .createMessageDialog(
                            target.let { it as SettingNotificationCustomizeSettingFragment }.requireActivity(),
                            it
                        )
                        .show()
                }
        }
    }
}
