/*
 * Hosts the fortune tab's nested navigation, tying the toolbar and NavController to the
 * activity-scoped FortuneNavigationViewModel and turning the model's events into navigation.
 * onCreateView inflates the view and arms a one-time setup. onStart performs that setup and
 * reports each shown destination back as targetState. onViewCreated collects back-press and
 * navigation events, which reach the graph only after onStart has stored navController.
 */
package app.fortune.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.factory2.PurchaseContentArgs
import app.factory2.PurchaseFortuneArgs
import app.factory2.WebViewArgs
import app.databinding3.FortuneHostBinding
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 占いプロダクトのナビゲーションを担当するFragment。
 */
class FortuneNavigationFragment : Fragment() {
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state.
     */
    private val viewModel: FortuneNavigationViewModel by activityViewModel()
    private var binding by autoCleared<FortuneHostBinding>()
    /**
     * Reset for every new view in onCreateView, so onStart configures each inflated toolbar once.
     */
    private var isNavigationSetUp = false
    /**
     * Set at the end of the first setup and never cleared; while it is null, navigation events do
     * nothing.
     */
    private var navController: NavController? = null

    override fun onStart() {
        super.onStart()
        if (!isNavigationSetUp) {
            isNavigationSetUp = true
            val navController = binding.fragmentContainer.findNavController()
            // The graph's start destination is the only top-level destination; when navigateUp
            // cannot go further, the fallback returns false.
            val appBarConfiguration = AppBarConfiguration(
                navController.graph,
                fallbackOnNavigateUpListener = FalseProvider,
            )
            binding.toolbar.setupWithNavController(navController, appBarConfiguration)
            // True only on the first setup of this fragment instance, so these listeners are added
            // once and are not added again when the view is recreated.
            if (this.navController == null) {
                // Replaces the up handling that setupWithNavController installed, so the
                // navigation icon goes through the view model's back-press event.
                binding.toolbar.setNavigationOnClickListener { viewModel.handleBackPressed() }
                // Rebuilds the options menu on every destination change.
                navController.addOnDestinationChangedListener { _, _, _ ->
                    requireActivity().invalidateOptionsMenu()
                }
                // The shown screen is the target navigateToProduct goes on from.
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    viewModel.targetState.value = when (destination.id) {
                        // For example, entering fortuneContentFragment sets CONTENT, after which
                        // navigateToProduct sends nothing; any destination not listed here, such
                        // as the top screen, yields TOP.
                        R.id.fortunePurchaseFragment -> FortuneNavigationTarget.PURCHASE
                        R.id.fortuneContentFragment -> FortuneNavigationTarget.CONTENT
                        R.id.fortuneWebViewFragment -> FortuneNavigationTarget.WEB_VIEW
                        else -> FortuneNavigationTarget.TOP
                    }
                }
                this.navController = navController
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FortuneHostBinding>(
            inflater, R.layout.fragment_fortune_navigation, container, false
        )
        // Lets data-bound expressions observe through the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Makes the next onStart set up the toolbar of this newly inflated view.
        isNavigationSetUp = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 戻るボタン押下
        viewModel.backPressedEvents.collectWhenStarted(viewLifecycleOwner) {
            // Forwards the back event to the activity's own back handling.
            requireActivity().onBackPressed()
        }

        // ナビゲーションイベント
        viewModel.navigationEvents.collectWhenStarted(viewLifecycleOwner) {
            // Events are matched by type, and TOP is the only FortuneNavigationTarget value
            // handled, so any other value is ignored. Both purchase cases use actionToPurchase and
            // differ only in which argument they fill.
            when (it) {
                is PurchaseFortuneArgs -> navController?.navigate(
                    NavGraphDirections.actionToPurchase(
                        fortuneArgs = it.navArgs()
                    )
                )
                is PurchaseContentArgs -> navController?.navigate(NavGraphDirections.actionToPurchase(
                    contentArgs = it.navArgs()
                ))
                is WebViewArgs -> navController?.navigate(NavGraphDirections.actionToWebView(
                    kind = it.kindValue,
                    url = it.url
                ))
                // Pops back to the top screen and keeps it on the stack, because inclusive is
                // false.
                FortuneNavigationTarget.TOP -> navController?.popBackStack(R.id.fortuneTopFragment, false)
            }
        }
    }

    companion object
}
