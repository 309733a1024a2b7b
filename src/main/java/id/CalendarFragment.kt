/*
 * Runs the calendar screen. onCreateView inflates a data-bound layout and binds it to the
 * activity-scoped CalendarViewModel. onViewCreated then collects the model's view-mode, scroll,
 * date and click flows, which switch tabs, open the month picker, open profile setting, or
 * navigate. Two tab entries each pair a CalendarViewMode with a FragmentSwitcher on the child
 * fragment manager. The profile-setting dialog launcher handles the dialog result by asking for
 * the partner profile or by refreshing the calendar feed.
 */
package id

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.calendar.list.CalendarListFragment
import app.calendar.ui.CalendarMonthFragment
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.calendar.binding.CalendarTopBinding
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import com.evritro.totsuura.model.profile.ProfileType
import app.contract.FortuneProvider
import app.contract.NoticeProvider
import app.ui.ext.collectWhenStarted
import kotlinx.coroutines.launch
import launcher.registerDialogLauncher
import navigation.NavigationHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import navigation.FragmentSwitcher
import ui.selectCalendarTab
import ui.showCalendarMonthPicker
import ui.showCalendarProfileSetting
import app.calendar.view.CalendarViewMode

class CalendarFragment : Fragment() {

    companion object

    internal class TabEntry<T : Fragment>(val tab: CalendarViewMode, val adapter: FragmentSwitcher)

    private val monthTab by lazy {
        /**
         * Built lazily, so childFragmentManager is only read on first use, after the fragment is
         * attached.
         */
        TabEntry<CalendarMonthFragment>(CalendarViewMode.MONTH, FragmentSwitcher(childFragmentManager, "MONTH") {
            CalendarMonthFragment()
        })
    }

    private val listTab by lazy {
        TabEntry<CalendarListFragment>(CalendarViewMode.LIST, FragmentSwitcher(childFragmentManager, "LIST") {
            CalendarListFragment()
        })
    }

    /**
     * Month comes first, then list.
     */
    internal val tabs by lazy { listOf(monthTab, listTab) }

    private var binding: CalendarTopBinding by autoCleared()

    private val viewModel: CalendarViewModel by activityViewModel()

    private val profileRepository: NoticeProvider by inject()

    internal val subscriptionRepository: FortuneProvider by inject()

    /**
     * The launcher is created on first access and uses viewLifecycleOwner, so it must not be
     * touched before the view exists.
     */
    internal val profileSettingDialogLauncher by readOnlyAutoCleared {
        registerDialogLauncher(
            childFragmentManager,
            profileRepository.noticeSettings,
            viewLifecycleOwner,
            { setProfile ->
                // プロファイル設定ダイアログの結果
                if (setProfile == null) return@registerDialogLauncher

                // 現在のプロファイルが未取得かつ相性サブスク加入中の場合は相手のプロファイル設定へ
                if (viewModel.profileRepository.getAllProfiles().value == null
                    && viewModel.subscriptionRepository.subscriptionDetailFlow().value.anyAffinitySubscribed
                ) {
                    // The send suspends, so it runs in viewModelScope rather than directly in the
                    // dialog callback.
                    viewModel.viewModelScope.launch {
                        viewModel.dateEvents.send(ProfileType.PARTNER)
                    }
                    // Returning here skips the feed refresh below, because the partner profile is
                    // still to be set.
                    return@registerDialogLauncher
                }

                // それ以外はカレンダーを再取得
                viewModel.viewModelScope.launch {
                    viewModel.calendarFeed.refresh()
                }
            })
    }

    /**
     * Each flow is collected against viewLifecycleOwner, so collection is tied to this view
     * instance and not to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelよりイベント受け取り
        viewModel.viewModeFlow.collectWhenStarted(viewLifecycleOwner) { selectCalendarTab(this, it) }
        viewModel.scrollEventsFlow.collectWhenStarted(viewLifecycleOwner) { showCalendarMonthPicker(this, it) }
        viewModel.dateEventsFlow.collectWhenStarted(viewLifecycleOwner) { showCalendarProfileSetting(this, it) }
        viewModel.clickEventsFlow.collectWhenStarted(viewLifecycleOwner, NavigationHandler(5, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned view is ignored, because the binding below supplies the root.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false)
        // Without a lifecycle owner, observable values in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Each recreated view registers the observer on its own new lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.lifecycleObserver)
        return binding.root
    }
}
