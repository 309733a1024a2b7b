/*
 * Shows the month calendar as a swipeable pager of month pages and keeps the pager and the view
 * model's selected index in step in both directions. New template lists replace the adapter's
 * pages, and selection changes move the pager without animation. A week view is added into the
 * container when the view model reports a date, and removed with an animation when it does not.
 * The binding and adapter are tied to the view lifecycle, and collection starts in onViewCreated,
 * after onCreateView has built the binding the collectors use.
 */
package app.calendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.ui.ext.collectWhenStarted

import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.calendar.binding.CalendarMonthBinding
import com.evritro.totsuura.feature.calendar.ui.month.CalendarMonthViewModel
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarMonthFragment : Fragment() {
    private var binding: CalendarMonthBinding by autoCleared()
    private val viewModel: CalendarMonthViewModel by viewModel()
    private val adapter by readOnlyAutoCleared { MonthPagerAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_month, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(34, viewModel)
            viewLifecycleOwner.lifecycle.addObserver(viewModel.lifecycleObserver)
            pager.adapter = adapter
            pager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // A swipe writes its page index only when selectedIndex already holds a
                        // value, so a null selection stays null after paging.
                        viewModel.selectedIndex.value?.run {
                            viewModel.selectedIndex.value = position
                        }
                    }
                },
            )
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel.templates.collectWhenStarted(viewLifecycleOwner) {
            adapter.templates = it.value.orEmpty()
            // The whole list is swapped in at once, so every page is checked again against the
            // adapter's item ids.
            adapter.notifyDataSetChanged()
        }
        viewModel.selectedIndexState.collectWhenStarted(viewLifecycleOwner) {
            val position = it
            // Null or negative positions are ignored, and the current-item check keeps a selection
            // that a swipe just made from being set back onto the pager.
            if (position != null && position >= 0 && binding.pager.currentItem != position) {
                binding.pager.setCurrentItem(position, false)
            }
        }
        viewModel.hasDate.collectWhenStarted(viewLifecycleOwner) {
            // Looking the week view up first means a repeated true does not add a second one to
            // the container.
            val calendarWeekFragment = childFragmentManager.findFragmentById(R.id.container)
            if (it) {
                if (calendarWeekFragment == null) {
                    childFragmentManager.beginTransaction()
                        .apply {
                            add(R.id.container, CalendarWeekFragment())
                        }.commit()
                }
            } else if (!it) {
                calendarWeekFragment?.let { fragment ->
                    childFragmentManager.beginTransaction()
                        .apply {
                            setCustomAnimations(
                                R.anim.nav_default_enter_anim,
                                R.anim.nav_default_exit_anim,
                            )
                            remove(fragment)
                        }.commit()
                }
            }
        }
    }

    companion object
}
