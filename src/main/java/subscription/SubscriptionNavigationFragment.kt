/*
 * Hosts a nested navigation graph under a toolbar. onCreateView inflates the binding and resets
 * the stored controller and the setup flag. onStart then links the toolbar to the controller once
 * per view. onViewCreated collects view-model events and either navigates through the stored
 * controller or finishes the activity. A navigate event handled while no controller is stored is
 * ignored by the safe call.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.feature.subscription.databinding.FragmentSubscriptionNavigationBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.ext.collectWhenStarted

class SubscriptionNavigationFragment : Fragment() {
    private var binding: FragmentSubscriptionNavigationBinding by autoCleared()
    private var navController: NavController? = null
    /**
     * onStart runs on every return to the foreground, so this flag keeps the setup to once per
     * view.
     */
    private var navHostConfigured: Boolean = false
    private val viewModel: SettingsItem by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentSubscriptionNavigationBinding =
            FragmentSubscriptionNavigationBinding.inflate(inflater, container, false)
        this.binding = binding
        // Bound expressions follow the view's lifecycle rather than the fragment's.
        this.binding.lifecycleOwner = viewLifecycleOwner
        // Resetting here lets a recreated view get its toolbar wiring again in onStart.
        this.navHostConfigured = false
        this.navController = null
        return this.binding.root
    }

    override fun onStart() {
        super.onStart()
        if (!this.navHostConfigured) {
            this.navHostConfigured = true
            val navController: NavController = this.binding.navHostSetting.findNavController()
            // Built from the graph, the start destination counts as top-level, so the up arrow is
            // hidden there.
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            val toolbar: MaterialToolbar = this.binding.toolbar
            toolbar.setupWithNavController(navController, appBarConfiguration)
            // Listeners are added only while no controller is stored; the stored controller is
            // cleared for each new view.
            if (this.navController == null) {
                // This replaces the click listener set by setupWithNavController, so all up
                // presses go through the lambda below.
                this.binding.toolbar.setNavigationOnClickListener {
                    // Leave the screen once there is nothing left to navigate up to
                    if (this.navController?.navigateUp() != true) {
                        requireActivity().finish()
                    }
                }
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    this.binding.toolbar.title = destination.label
                }
                // Stored last, which makes the up handler and navigate events take effect from
                // here on.
                this.navController = navController
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm: SettingsItem = this.viewModel
        // Each received value is passed to navigate as a destination or action id of the hosted
        // graph.
        vm.navigateEvents.collectWhenStarted(viewLifecycleOwner) { destinationId ->
            this.navController?.navigate(destinationId)
        }
        vm.closeEvents.collectWhenStarted(viewLifecycleOwner) {
            // A close event finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    companion object {
        fun newInstance(): SubscriptionNavigationFragment = SubscriptionNavigationFragment()
    }
}
