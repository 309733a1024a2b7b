/*
 * Runs one of nine actions on a stored target, chosen by kind, casting both the argument and the
 * target to the types that branch expects. Kinds 0 to 7 each have a branch, and any other value
 * reaches the fortune-tab branch. A kind that does not match its argument or target therefore ends
 * in a ClassCastException. Branches that only cause effects return Unit, kind 7 returns null, and
 * kinds 1, 5 and 6 return what their calls produce.
 */
package app.ui.listeners

import androidx.databinding.h_2
import id.CalendarFragment
import tab.FortuneTab
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthFragment
import com.evritro.totsuura.feature.fortune.ui.top.FortuneTopFragment
import com.evritro.totsuura.feature.setting.ui.contact.SettingContactTopFragment
import com.evritro.totsuura.feature.subscription.ui.fortune.SubscriptionFortuneFragment
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.profile.ProfileType
import ki.e1_2

/** Shared body of several one-argument callbacks; [kind] selects which one runs. */
class MonthDetailCallback(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {

    /**
     * The type of the result depends on kind, so a caller must know which kind it built before it
     * uses the value.
     */
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = arg1 as Resource<MonthViewData>
                (target as MonthFragment).controller.setData(resource)
                Unit
            }
            1 -> {
                val scope = arg1 as di.i_2
                scope.b(target as th.f_2, ch.b_2.WHEN_GET_SUPER_MEMBERS)
            }
            2 -> {
                val type = arg1 as ProfileType
                val fragment = target as CalendarFragment
                (fragment.profileSettingDialogLauncher.createFragment(type) as BottomSheetDialogFragment)
                    .show(fragment.childFragmentManager, "CalendarFragment")
                Unit
            }
            3 -> {
                val error = arg1 as Throwable
                (target as SubscriptionFortuneFragment).parentViewModel.setError(error)
                Unit
            }
            4 -> {
                val fragment = target as SettingContactTopFragment
                // Kind 4 ignores its argument and passes the repository's intent to the fragment's
                // S method.
                fragment.S(fragment.repository.intent)
                Unit
            }
            5 -> {
                val dv = arg1 as e1_2
                // Yields "*" when d() holds. Otherwise it yields the text from s(a()), with
                // h_2.p(c()) and a space put before it unless c() is 1; for example, c() of 3
                // gives p(3) + " " + text.
                if (dv.d()) {
                    "*"
                } else {
                    val rendered = (target as vh.d_2).s(dv.a())
                    if (dv.c() == 1) rendered else h_2.p(dv.c()) + " " + rendered
                }
            }
            6 -> {
                val range = arg1 as kg.c_2
                vi.e_2.d0(target as CharSequence, range)
            }
            7 -> {
                (arg1 as li.f_2).J(target as xg.e_2)
                null
            }
            else -> {
                val tab = arg1 as FortuneTab
                val fortuneTopFragment = target as FortuneTopFragment
                val tabPages = listOf(
                    fortuneTopFragment.tab1Page,
                    fortuneTopFragment.tab2Page,
                    fortuneTopFragment.tab3Page,
                    fortuneTopFragment.tab4Page,
                    fortuneTopFragment.tab5Page,
                )
                // Pages are searched in order from tab1 to tab5, and the first whose tab equals
                // the argument is notified. If none matches, nothing happens.
                val targetPage = tabPages.firstOrNull { it.tab == tab }
                if (targetPage != null) {
                    targetPage.pagerAdapter.onTabSelected()
                }
                Unit
            }
        }
    }
}
