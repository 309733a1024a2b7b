/*
 * Shows a nav host under a toolbar and routes the toolbar's navigation icon through an
 * activity-scoped EntryNavigationViewModel: a click calls handleBackPressed, the view model emits
 * a Unit event, and this fragment, collecting those events, calls navigateUp on the NavController
 * it stored. Toolbar setup is deferred to onStart and runs once per view, while the click and
 * destination listeners are attached only the first time a controller is stored.
 */
package entry.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.util.autoCleared
import app.databinding2.AbstractToolbarBinding
import androidx.databinding.DataBindingUtil
import com.evritro.totsuura.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EntryNavigationFragment : Fragment() {

    private var binding: AbstractToolbarBinding by autoCleared()

    private var navController: NavController? = null

    /**
     * Reset in onCreateView and set in onStart, so each new view gets its toolbar configured once
     * rather than on every start.
     */
    private var isNavigationSetUp = false

    /**
     * Obtained from the activity's ViewModel store, so it outlives this fragment's views and can
     * be shared with other fragments of the same activity.
     */
    private val viewModel: EntryNavigationViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the returned root is attached by the fragment machinery;
        // the view lifecycle owner ties the binding's observers to this view.
        binding = DataBindingUtil.inflate<AbstractToolbarBinding>(inflater, R.layout.fragment_entry_navigation, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // ビューの再生成時に onStart でナビゲーションの設定をやり直す
        isNavigationSetUp = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (!isNavigationSetUp) {
            isNavigationSetUp = true
            val navController = binding.navHostEntry.findNavController()
            val graph = navController.graph
            // Built from the graph, so the graph's start destination counts as top level and the
            // toolbar shows no up icon there.
            val appBarConfiguration = AppBarConfiguration(graph)
            binding.toolbar.setupWithNavController(navController, appBarConfiguration)

            // Only on the first setup: a later view keeps the controller stored earlier and adds
            // no second destination listener.
            if (this.navController == null) {
                // Must come after setupWithNavController, which installs its own click listener
                // that this call replaces.
                binding.toolbar.setNavigationOnClickListener { viewModel.handleBackPressed() }
                navController.addOnDestinationChangedListener(DestinationChangedListener(this))
                this.navController = navController
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Subscribed with the view lifecycle owner, so each recreated view registers its own
        // collector.
        viewModel.events.collectWhenStarted(viewLifecycleOwner, ::onAction)
    }

    /**
     * Moves one destination up per event; with no stored controller yet the event does nothing.
     */
    private fun onAction(event: Unit) {
        navController?.navigateUp()
    }

    companion object
}
