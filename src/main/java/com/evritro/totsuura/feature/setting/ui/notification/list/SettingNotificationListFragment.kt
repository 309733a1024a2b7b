/*
 * Shows the notification list in a recycler view driven by SettingNotificationListController. The
 * controller's adapter is attached when the view is inflated. Each emission of the view model's
 * notifications flow is passed to setData, which rebuilds the rows. Navigation events go to the
 * NavController, and row clicks reach the controller through a NotificationListListener built
 * around this fragment.
 */
package com.evritro.totsuura.feature.setting.ui.notification.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.setting.SettingNavigationViewModel
import app.ui.ContactRepository
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.binding2.ContentRecyclerBinding as FragmentSettingNotificationListBinding
import uierrors.observeErrors
import app.notification.list.SettingNotificationListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingNotificationListFragment : Fragment() {

  private var binding by autoCleared<FragmentSettingNotificationListBinding>()
  val viewModel: SettingNotificationListViewModel by viewModel()
  private val navigationViewModel: SettingNavigationViewModel by activityViewModel()
  val contactRepository: ContactRepository by inject()

  /**
   * Built on first access, inside onCreateView, and cleared again by readOnlyAutoCleared, so it
   * must not be used while no view exists.
   */
  private val controller by readOnlyAutoCleared {
    SettingNotificationListController(
      resources,
      NotificationListListener(this),
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
    super.onCreateView(inflater, container, state)

    binding = FragmentSettingNotificationListBinding.inflate(
      inflater,
      container,
      false,
    ).apply {
      lifecycleOwner = viewLifecycleOwner
      model = viewModel
      // The adapter is attached before any data arrives, so the list stays empty until the first
      // emission.
      recyclerView.adapter = controller.adapter
    }

    return binding.root
  }

  override fun onViewCreated(view: View, state: Bundle?) {
    observeState()
  }

  private fun observeState() {
    observeErrors(viewModel.errorEvents)
    // Runs on each view creation and passes in the activity-scoped navigation view model.
    viewModel.initialize(navigationViewModel)
    viewModel.notifications.collectWhenStarted(viewLifecycleOwner) { data ->
      controller.setData(data)
    }
    viewModel.navigationEvents.collectWhenStarted(viewLifecycleOwner) { directions ->
      findNavController().navigate(directions)
    }
  }
}
