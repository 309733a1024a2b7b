/*
 * Shows one calendar week: a pager of week pages over a day list, inside a MotionLayout panel that
 * can be expanded or collapsed. Most state lives in a per-fragment CalendarWeekViewModel. The
 * fragment feeds it page selections and panel state, and collects its flows to update the pager,
 * the day list, dialogs, the settings screen and the shared error model. The fragment instance can
 * outlive its view. isFirstCreate separates the first view creation, which sets the panel to its
 * end state and plays the intro, from later ones, which only listen for transitions.
 */
package com.evritro.totsuura.feature.calendar.ui.week

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import androidx.databinding.DataBindingUtil
import app.calendar.binding.CalendarWeekBaseBinding
import com.evritro.totsuura.R
import app.calendar.ui.MonthPagerAdapter
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import dialog.LocalEventsDialog
import app.ui.models.ErrorViewModel
import app.ui.ext.collectWhenStarted
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionService
import ui.runWeekPanelCase
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.calendar.ui2.handleUpdatePermission
import app.ui.DialogFactory
import kotlinx.coroutines.launch

class CalendarWeekFragment : Fragment() {
    var binding: CalendarWeekBaseBinding by autoCleared()
        private set

    private val weekViewModel: CalendarWeekViewModel by viewModel()

    /**
     * This view model is scoped to the activity, so it is shared across that activity rather than
     * recreated with this fragment. onViewCreated hands it to the week model.
     */
    private val calendarViewModel: CalendarViewModel by activityViewModel()

    internal val eventsViewModel: ErrorViewModel by activityViewModel()

    internal val permissionService: PermissionService by inject()

    private val controller: CalendarWeekDayController by readOnlyAutoCleared {
        CalendarWeekDayController(WeekDayActions(this@CalendarWeekFragment))
    }

    private val adapter by readOnlyAutoCleared {
        MonthPagerAdapter(this@CalendarWeekFragment)
    }

    /**
     * This launcher is registered as a field so it exists before the fragment is created, as the
     * Activity Result API requires. Whatever the settings screen returns, the weeks are reloaded.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        weekViewModel.refreshWeeks()
    }

    /**
     * This flag is true only until the first onCreateView finishes. Later views of the same
     * fragment instance skip the intro and use the transition listener instead.
     */
    private var isFirstCreate: Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_week, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(weekViewModel)
        binding.epoxyRecycler.adapter = controller.adapter
        viewLifecycleOwner.lifecycle.addObserver(weekViewModel.lifecycleObserver)

        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes write the page into selectedIndex. The collector below only moves the
                // pager when the index differs, so this write does not loop back.
                weekViewModel.selectedIndex.value = position
            }
        })
        setupMotionLayout(binding.motionLayout, isFirstCreate, weekViewModel)
        // The panel slides in from its end state, and a swipe down back to it closes the panel.
        if (isFirstCreate) binding.motionLayout.post { runWeekPanelCase(binding.motionLayout, weekViewModel) }
        // The callback is tied to the view lifecycle, so the back handler is removed when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, weekViewModel.backPressedObserver)
        isFirstCreate = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        weekViewModel.setup(calendarViewModel)

        // The week strip: a page a week, showing the selected week.
        weekViewModel.weeks.collectWhenStarted(viewLifecycleOwner) {
            // A null week list shows no pages, and every emission rebuilds all pages.
            adapter.templates = it.value.orEmpty()
            adapter.notifyDataSetChanged()
        }
        weekViewModel.selectedIndex.collectWhenStarted(viewLifecycleOwner) { index ->
            if (index != null && binding.viewPager.currentItem != index) binding.viewPager.setCurrentItem(index, false)
        }
        weekViewModel.selectedDay
            .collectWhenStarted(viewLifecycleOwner) {
                controller.setData(it)
            }
        weekViewModel.settingsIntent
            .collectWhenStarted(viewLifecycleOwner) { intent ->
                intent?.let { launcher.launch(it) }
            }
        weekViewModel.messageRes
            .collectWhenStarted(viewLifecycleOwner) { resId ->
                resId?.let { showPermissionDialog() }
            }
        weekViewModel.errors
            .collectWhenStarted(viewLifecycleOwner) {
                eventsViewModel.set(it)
            }
        weekViewModel.localEvents
            .collectWhenStarted(viewLifecycleOwner) {
                LocalEventsDialog(requireActivity(), it).show()
            }
    }

    /** Asks for the calendar permission again, as the system still can; else the app's settings open. */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // The grant result is not read here. The update runs in viewModelScope, which outlives
        // this view, so leaving the screen does not cancel it.
        weekViewModel.viewModelScope.launch { weekViewModel.handleUpdatePermission() }
    }

    private fun showPermissionDialog() = DialogFactory.createPermissionDialog(
        requireActivity(),
        { permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) },
        { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))) },
    ).show()

    private fun setupMotionLayout(
        motionLayout: MotionLayout,
        isFirstCreate: Boolean,
        viewModel: CalendarWeekViewModel,
    ) {
        if (isFirstCreate) {
            // On the first view the panel jumps to its end state. Once it is laid out, isExpanded
            // reports whether progress is still 1.0.
            motionLayout.progress = 1.0f
            motionLayout.doOnPreDraw {
                viewModel.isExpanded.value = motionLayout.progress == 1.0f
            }
        } else {
            val onExpandedChange = { expanded: Boolean -> viewModel.isExpanded.value = expanded }
            // state reached by the last finished transition
            var expanded = false
            motionLayout.setTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(layout: MotionLayout, currentId: Int) {
                    expanded = layout.progress == 1.0f
                    onExpandedChange(expanded)
                }
            })
            motionLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // A finger lift re-sends the last finished state, even when no transition
                    // completed. Returning false leaves the touch for MotionLayout to handle.
                    onExpandedChange(expanded)
                }
                false
            }
        }
    }

    companion object
}
