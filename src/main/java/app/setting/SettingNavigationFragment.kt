/*
 * Hosts the settings navigation graph under a toolbar and turns view-model events into
 * NavController calls. onCreateView inflates the binding and clears the setup flag, onViewCreated
 * subscribes to the back-press and navigation channels for the view's lifecycle, and onStart wires
 * the toolbar and a destination listener once per view. The view model is scoped to the activity,
 * so any screen that obtains it from the activity can push events here. The destination listener
 * writes the current destination back into it and continues any pending multi-step return.
 */
package app.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.databinding.DataBindingUtil
import app.binding2.NavHostSettingBinding
import com.evritro.totsuura.R
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.util.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 設定トップ画面に関する機能を提供するFragment
 */
class SettingNavigationFragment : Fragment() {

    private var binding by autoCleared<NavHostSettingBinding>()
    // ActivityのViewModelStoreをシェアする（タブとして Activity 直下に置かれ、各設定画面と共有する）
    private val viewModel: SettingNavigationViewModel by viewModel(ownerProducer = { requireActivity() })
    /**
     * The controller the destination listener was last added to; comparing against it keeps the
     * same controller from getting a second listener, while a new controller gets its own.
     */
    private var navController: NavController? = null
    private var navigationSetUp: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting_navigation,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Reset for every new view, so onStart redoes the toolbar setup for it but skips setup on
        // later starts of the same view.
        navigationSetUp = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // イベントを監視
        viewModel.backPressedEvents.collectWhenStarted(viewLifecycleOwner) {
            // Each received back-press pops one destination; because the channel is conflated,
            // several sends made before the collector runs can collapse into one pop.
            binding.navHost.findNavController().navigateUp()
        }
        viewModel.navigationEvents.collectWhenStarted(viewLifecycleOwner) { action ->
            binding.navHost.findNavController().navigate(action)
        }
    }

    override fun onStart() {
        super.onStart()
        // navigation関連の設定
        if (navigationSetUp) {
            return
        }
        navigationSetUp = true
        with(binding) {
            val navHostFragment = navHost
            val navController = navHostFragment.findNavController()
            // Only the graph's start destination counts as top level, so the toolbar shows its
            // navigation icon on every other settings screen.
            val topLevelIds = hashSetOf<Int>().apply {
                add(navController.graph.findStartDestination().id)
            }
            // The fallback returning false means that navigating up from the top level does
            // nothing further.
            val appBarConfiguration = AppBarConfiguration(
                topLevelDestinationIds = topLevelIds,
                fallbackOnNavigateUpListener = { false },
            )
            toolbar.setupWithNavController(
                navController = navController,
                configuration = appBarConfiguration
            )
            // OnDestinationChangedListener
            if (this@SettingNavigationFragment.navController !== navController) {
                // Set after setupWithNavController, this replaces the click listener that call
                // installed on the toolbar.
                toolbar.setNavigationOnClickListener {
                    // NavigationIconがBackなので常に前画面に戻る
                    binding.navHost.findNavController().navigateUp()
                }
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    // 遷移先に応じて現在のDestinationを更新する
                    viewModel.currentDestination = SettingDestination.entries.find {
                        it.name == destination.label
                    }
                    // The labels are the destinations' names; the toolbar shows the screen's title.
                    toolbar.title = viewModel.currentDestination.title(resources, navController.currentBackStackEntry?.arguments)
                    // A pending return (onResultCompleted) keeps going back until it is reached.
                    viewModel.navigation?.let { viewModel.onResultCompleted(it) }
                }
                // Recorded only after the listener is registered, so the next onStart with this
                // controller skips registration.
                this@SettingNavigationFragment.navController = navController
            }
        }
    }

    companion object
}
