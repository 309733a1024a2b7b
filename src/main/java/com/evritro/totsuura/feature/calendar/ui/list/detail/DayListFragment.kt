/*
 * Shows a vertical list of days for the month passed in the arguments, built by DayListController
 * from DayListViewModel state. onCreateView connects the adapter, a scroll listener that moves the
 * calendar page to the top visible day, and a layout manager that publishes scroll the list could
 * not use. onViewCreated then sets the focus date and starts collecting list state and one-time
 * events while the view is started.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DayListStateCollector
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.calendar.binding.DayRecyclerBinding as FragmentDayListBinding
import androidx.databinding.DataBindingUtil
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import app.ui.ext.collectWhenStarted
import calendar.daylist.ValueHolder
import app.ui.models.ErrorViewModel
import app.notification.ui.NotificationCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ContactRepository

class DayListFragment : Fragment() {
    internal var binding: FragmentDayListBinding by autoCleared()
    private val dayListViewModel: DayListViewModel by viewModel()
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested in another fragment.
     */
    private val calendarViewModel: CalendarViewModel by viewModel(ownerProducer = { requireParentFragment() })
    internal val parentViewModel: ErrorViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val koinPreferences: ContactRepository by inject()

    /**
     * Receives the leftover scroll distance written by the layout manager below.
     */
    private val scrollStateHolder: ValueHolder by inject()

    internal val controller: DayListController by readOnlyAutoCleared {
        DayListController(DayListListener(this))
    }

    private val monthTemplate: MonthTemplate by lazy {
        // Read lazily on first use and throws with this message if the argument is missing or is
        // not a MonthTemplate.
        requireNotNull(arguments?.get(MONTH_TEMPLATE) as? MonthTemplate) { "requireNotNull arguments" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the focus date is set again from the month argument each
        // time the view is rebuilt.
        dayListViewModel.setFocusDate(monthTemplate, calendarViewModel)
        dayListViewModel.dayListState
            .collectWhenStarted(viewLifecycleOwner, DayListStateCollector(this))
        dayListViewModel.eventFlow
            .collectWhenStarted(viewLifecycleOwner, NotificationCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_day_list, container, false)

        val controller = controller

        binding.dayList.adapter = controller.adapter
        binding.dayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Moves the calendar page to the day shown at the top once scrolling stops
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Drag and settle states are ignored; the page changes only once the list is idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // When the list is empty, findFirstVisibleItemPosition returns -1, so the first
                // day's total already exceeds it and the first day is chosen.
                val position = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition()
                    ?: 0

                // Walks the days summing item counts until the running total exceeds the top
                // position. For counts 3 and 2 with position 4, the total is 3 after the first day
                // and 5 after the second, so the second day is chosen.
                val currentDate = dayListViewModel.dayListState.value.value?.let {
                    var offset = 0
                    for (day in it.days) {
                        offset += day.itemCount
                        if (offset > position) {
                            return@let day.template.date
                        }
                    }
                    // Leaves the listener without changing the page when the position lies beyond
                    // the total item count of all days; the elvis return covers state with no
                    // value.
                    return
                } ?: return

                dayListViewModel.setCalendarViewPageFromList(currentDate)
            }
        })

        val lm = object : LinearLayoutManager(requireContext()) {
            override fun scrollVerticallyBy(
                dy: Int,
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ): Int {
                // For example, with dy 50 near the end of the list where only 20 pixels can move,
                // result is 20 and 30 is published.
                val result = super.scrollVerticallyBy(dy, recycler, state)
                // Publishes the part of the scroll the list could not consume
                scrollStateHolder.state.value = dy - result
                return result
            }
        }
        binding.dayList.layoutManager = lm

        // Attached to the view lifecycle, so the observer follows the view's creation and
        // destruction rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(dayListViewModel.lifecycleObserver)

        return binding.root
    }

    companion object {
        private const val MONTH_TEMPLATE = "month_template"
    }
}
