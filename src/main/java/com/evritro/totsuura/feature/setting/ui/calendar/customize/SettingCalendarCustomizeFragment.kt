/*
 * Shows the calendar customize settings screen: it inflates a data-bound layout tied to a
 * fragment-scoped view model and links that view model to an activity-scoped navigation view
 * model. When the view model's navigation flow emits Unit, the fragment asks for calendar
 * permissions. The launcher's callback then refreshes the view model's permission state and moves
 * on only if the permissions are granted.
 */
package com.evritro.totsuura.feature.setting.ui.calendar.customize

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import customize.SettingCalendarCustomizeViewModel
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.AbstractSettingBinding as FragmentSettingCalendarCustomizeBinding
import app.ui.models.ErrorViewModel
import app.ui.ContactRepository
import app.ui.ext.collectWhenStarted
import uierrors.observeErrors
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.setting.SettingNavigationViewModel

/**
 * カレンダーのカスタマイズ情報設定画面を表すクラスです。
 */
class SettingCalendarCustomizeFragment : Fragment() {

    /**
     * Set in onCreateView and held through the autoCleared delegate instead of a plain nullable
     * field.
     */
    private var binding by autoCleared<FragmentSettingCalendarCustomizeBinding>()

    private val viewModel: SettingCalendarCustomizeViewModel by viewModel()

    /**
     * Obtained from the activity scope with Koin's sharedViewModel, so other fragments of that
     * activity share this instance; onViewCreated hands it to the screen's view model as its
     * calendar callback.
     */
    private val navigationViewModel: SettingNavigationViewModel by sharedViewModel()

    private val calendarViewModel: ErrorViewModel by sharedViewModel()

    private val service: ContactRepository by inject()

    /** 起動したActivityの結果を受け取るLauncher */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The answer to the calendar permission request: refresh the calendars, then open the
        // calendar setting once the permission is there.
        viewModel.handleUpdatePermission()
        // The permission map passed to this callback is not read; the check goes through
        // permissionChecker after handleUpdatePermission has run.
        if (viewModel.permissionChecker.hasPermissions()) viewModel.navigateToTelriRio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            observeErrors(backPressObserver)
            calendarCallback = navigationViewModel
            // Collection is tied to viewLifecycleOwner, not to the fragment itself.
            navigationFlow.collectWhenStarted(viewLifecycleOwner) {
                when (it) {
                    // Only an emitted Unit starts the permission request; any other value is
                    // ignored.
                    Unit -> {
                        // Both calendar permissions go in one request, so the callback runs once
                        // with both answers.
                        val intent = arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                        // The launcher is registered at construction, as the Activity Result API
                        // requires before the fragment is created.
                        activityResultLauncher.launch(intent)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate<FragmentSettingCalendarCustomizeBinding>(
            inflater,
            R.layout.fragment_setting_calendar_customize,
            container,
            false
        )
        // Lets the layout's bindings observe lifecycle-aware data from the view model for as long
        // as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
