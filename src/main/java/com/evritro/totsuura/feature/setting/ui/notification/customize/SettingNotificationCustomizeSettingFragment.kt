/*
 * Shows an editable settings screen for one notification, data-bound to its own view model. The
 * view is inflated in onCreateView with customizeViewModel as the layout's model, and
 * onViewCreated then does the wiring. It attaches the error observers, initializes the view model
 * with the activity-scoped navigation view model and the navigation argument's data, and collects
 * two event flows while the view is started. One flow clears input focus; the other opens a date
 * picker built from the event's calendar and title.
 */
package com.evritro.totsuura.feature.setting.ui.notification.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.setting.SettingNavigationViewModel
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.util.autoCleared
import app.binding2.NotificationCustomizeBinding as FragmentSettingNotificationCustomizeSettingBinding
import uierrors.observeErrors
import notification.args.SettingNotificationCustomizeSettingFragmentArgs
import notification.args.SettingNotificationCustomizeSettingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.receiveAsFlow

class SettingNotificationCustomizeSettingFragment : Fragment() {

  private var binding by autoCleared<FragmentSettingNotificationCustomizeSettingBinding>()

  private val customizeViewModel: SettingNotificationCustomizeSettingViewModel by viewModel()
  /**
   * Scoped to the activity, so the same instance is shared with other fragments hosted there,
   * unlike customizeViewModel, which belongs to this fragment.
   */
  private val navigationViewModel: SettingNavigationViewModel by activityViewModel()
  private val args: SettingNotificationCustomizeSettingFragmentArgs by navArgs()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
    super.onCreateView(inflater, container, state)
    binding = FragmentSettingNotificationCustomizeSettingBinding.inflate(
      inflater,
      container,
      false,
    ).apply {
      // Ties the layout's data-binding observers to the view lifecycle, so updates stop once the
      // view is destroyed.
      lifecycleOwner = viewLifecycleOwner
      model = customizeViewModel
    }

    return binding.root
  }

  override fun onViewCreated(view: View, state: Bundle?) {
    observeState()
  }

  private fun observeState() {
    observeErrors(customizeViewModel.backPressedObserver)
    // receiveAsFlow lets each channel element reach only one collector, so an error is shown once
    // even if the view is recreated.
    observeErrors(customizeViewModel.errorChannel.receiveAsFlow())
    // Runs on every view creation, including when the fragment's view is rebuilt after returning
    // from the back stack.
    customizeViewModel.initialize(navigationViewModel, args.data)
    customizeViewModel.dateEvents.collectWhenStarted(viewLifecycleOwner) { action ->
      if (action.toggle) {
        // findFocus returns null when no view holds focus, and the safe call then skips clearing.
        requireView().findFocus()?.clearFocus()
      }
    }
    customizeViewModel.dialogEvents.collectWhenStarted(viewLifecycleOwner) { action ->
      if (action.toggle) {
        // Shown on the parent fragment manager under the tag "datePicker", with the action's
        // calendar as the starting date.
        createDatePicker(action.calendar, action.title, customizeViewModel).show(parentFragmentManager, "datePicker")
      }
    }
  }
}
