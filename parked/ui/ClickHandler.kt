/*
 * Bundles many small callbacks into one Function1, where caseId picks the branch, so a single
 * class can act as a click handler, observer, method filter or lookup. Each branch casts target,
 * and usually p1, to the type that branch expects before acting. A caseId paired with the wrong
 * target or argument therefore fails with ClassCastException only when invoke runs, not at
 * construction. Most branches return Unit, but cases 2 and 9 return a Boolean and case 14 returns
 * the result of resolve, so callers must know which caseId they built.
 */
package ui

import action.FragmentAction

import reflection.ItemReference

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import calendardialog.CancelClickListener
import calendardialog.DeleteCalendarDialog
import calendardialog.DeleteClickListener

import calendarmodel.CalendarWeekDayData

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment
import com.evritro.totsuura.feature.fortune.ui.purchase.FortunePurchaseFragment
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailFragment
import com.evritro.totsuura.feature.setting.ui.calendar.setting.SettingTelriRioFragment
import com.evritro.totsuura.feature.setting.ui.contact.SettingContactSendFragment
import com.evritro.totsuura.feature.setting.ui.notification.list.SettingNotificationListFragment
import com.evritro.totsuura.feature.setting.ui.web.SettingWebViewFragment
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.profile.ProfileType

import billing.PurchaseProduct

import effectstory.EffectStorySelectFragment

import host.MainHostFragment

import java.lang.reflect.Method
import java.util.Arrays

import lookup.LookupSource

import module.Module

import notification.NotificationListData

import settingweb.SettingWebHostFragment

import sheet.ClosableFragment

import webnav.WebNavigationFragment

/**
 * Any caseId outside 0 to 14, including negative values, falls into the else branch, which expects
 * a PurchaseProduct argument and a FortunePurchaseFragment target.
 */
class ClickHandler(val caseId: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val fragment = target as FortuneTopDetailFragment
                val factory = fragment.profileSettingDialogLauncher
                (factory.create(ProfileType.MY) as BottomSheetDialogFragment).show(fragment.h(), "FortuneTopDetailFragment")
                Unit
            }
            1 -> {
                val data = p1 as NotificationListData?
                if (data != null) {
                    val fragment = target as SettingNotificationListFragment
                    val controller = fragment.controller
                    controller.setData(data)
                }
                Unit
            }
            2 -> {
                // Keeps non-synthetic methods, skipping the generated values()/valueOf(String) of enum classes
                val method = p1 as Method
                var isKept = false
                if (!method.isSynthetic) {
                    val declaringClass = (target as ItemReference).klass
                    val isEnum = declaringClass.isEnum
                    if (isEnum) {
                        val name = method.name
                        // For example, in an enum, values() with no parameters and valueOf(String)
                        // are dropped. An overload valueOf(Int) fails the Arrays.equals check and
                        // is kept. A synthetic method never reaches this check and is dropped
                        // whatever its class.
                        val isEnumMethod = if (name == "values") {
                            method.parameterTypes.size == 0
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            false
                        }
                        if (!isEnumMethod) {
                            isKept = true
                        }
                    } else {
                        isKept = true
                    }
                }
                isKept
            }
            3 -> {
                val owner = target as ClosableFragment
                // The argument is ignored; any invocation closes the owner.
                owner.close()
                Unit
            }
            4 -> {
                val fragment = target as SettingWebViewFragment
                val viewModel = fragment.navigationViewModel
                viewModel.handleBackPressed()
                Unit
            }
            5 -> {
                val resource = p1 as Resource<*>
                // A resource whose value is null leaves the adapter untouched. Otherwise the whole
                // template list is replaced, and notifyDataSetChanged redraws every row.
                val value = resource.value as List<*>?
                if (value != null) {
                    val fragment = target as EffectStorySelectFragment
                    val t = fragment.adapter
                    t.templates = value
                    t.notifyDataSetChanged()
                }
                Unit
            }
            // The Calendar tab's view mode: its body is ui/CalendarCases.kt, which the fragment
            // calls while this class waits parked.
            6 -> selectCalendarTab(target, p1)
            7 -> {
                // Unlike case 1, a null week is passed straight to the controller instead of being
                // skipped.
                val week = p1 as CalendarWeekDayData?
                val fragment = target as CalendarWeekFragment
                val controller = fragment.controller
                controller.setData(week)
                Unit
            }
            8 -> {
                val navigator = (target as MainHostFragment).navigator
                // Without a navigator, the back action does nothing; the same applies in cases 10
                // and 12.
                if (navigator != null) {
                    navigator.back()
                }
                Unit
            }
            // Compares with Kotlin ==, so two nulls give true and null against any string gives
            // false.
            9 -> {
                (p1 as String?) == (target as String?)
            }
            10 -> {
                val navigator = (target as SettingWebHostFragment).navigator
                if (navigator != null) {
                    navigator.back()
                }
                Unit
            }
            11 -> {
                val fragment: Fragment = target as SettingTelriRioFragment
                val context: Context = fragment.requireContext()
                // This callback is handed only to the delete listener, so cancelling dismisses the
                // dialog without running it.
                val callback = FragmentAction(3, fragment)
                val dialog = DeleteCalendarDialog(context, R.style.TransparentBottomSheetDialogTheme)
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_calendar, null, false)
                // The id tracks which lookup is in progress. If cancel is found but delete is
                // missing, id is already R.id.delete, and the exception below names that resource.
                var id = R.id.cancel
                val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancel)
                if (cancelButton != null) {
                    id = R.id.delete
                    val deleteButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.delete)
                    if (deleteButton != null) {
                        val layout = view as LinearLayout
                        deleteButton.setOnClickListener(DeleteClickListener(deleteButton, callback, dialog))
                        cancelButton.setOnClickListener(CancelClickListener(cancelButton, dialog))
                        dialog.setContentView(layout)
                        dialog.show()
                        // Returns from invoke directly once both buttons are wired; any missing
                        // button falls through to the throw.
                        return Unit
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            12 -> {
                val navigator = (target as WebNavigationFragment).navigator
                if (navigator != null) {
                    navigator.back()
                }
                Unit
            }
            13 -> {
                val error = p1 as Throwable
                val fragment = target as SettingContactSendFragment
                // The error goes to the shared view model, not to this fragment, so other screens
                // observing it see the failure too.
                fragment.sharedViewModel.onError(error)
                Unit
            }
            14 -> {
                val v = p1 as Module
                val lambda = target as LookupSource
                // Whatever resolve returns becomes the result of invoke, unlike the Unit-returning
                // cases.
                v.builtIns().resolve(lambda.lookupKey())
            }
            else -> {
                val cacheData = p1 as PurchaseProduct
                val fragment = target as FortunePurchaseFragment
                val vm = fragment.purchaseViewModel
                // The activity is required because purchase takes it; requireActivity throws if
                // the fragment is detached.
                vm.purchase(fragment.requireActivity(), cacheData)
                Unit
            }
        }
    }
}
