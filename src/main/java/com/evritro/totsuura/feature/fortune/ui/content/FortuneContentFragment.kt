/*
 * Shows a fortune's content in a tabbed pager. On the first view creation, it gives the view model
 * the activity-scoped navigator, requests the product from the navigation arguments and starts
 * fetch. On every view creation, it observes back navigation and opens the profile setting dialog
 * when verifyingFlow emits true. It also binds resultFlow to the tabs through ResultTabsBinder.
 * ProfileObserver receives the dialog result.
 */
package com.evritro.totsuura.feature.fortune.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.contract.NoticeProvider as AnalyticsTracker
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import yd.FortuneDetailArgs
import app.databinding3.TabPagerContentBinding as FragmentFortuneContentBinding
import app.fortune.content.FortuneContentViewModel
import app.fortune.content.ResultTabsBinder
import app.fortune.content.fetch
import app.fortune.content.TopNavigationHandler
import app.fortune.navigation.FortuneNavigationViewModel
import kotlinx.coroutines.launch
import navigationext.observeNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resultlauncher.settingDialog
import app.ui.ext.collectWhenStarted

internal class FortuneContentFragment : Fragment() {

    /**
     * Not private because ProfileObserver reads it from the fragment to launch close handling in
     * the view model's scope.
     */
    val viewModel by viewModel<FortuneContentViewModel>()
    private val navigationViewModel by sharedViewModel<FortuneNavigationViewModel>()
    private val productDetailArguments: FortuneDetailArgs by navArgs()

    internal var binding by autoCleared<FragmentFortuneContentBinding>()

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Built with viewLifecycleOwner, so it must first be read while a view exists; its only read
     * is inside a collector tied to the view lifecycle.
     */
    private val profileSettingDialogLauncher by readOnlyAutoCleared {
        childFragmentManager.settingDialog(
            analyticsTracker.noticeSettings,
            viewLifecycleOwner,
            ProfileObserver(this)
        )
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the root to the fragment manager.
        binding = FragmentFortuneContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        val fortune = productDetailArguments.data
        val navigationViewModel = navigationViewModel
        // Only the first view creation binds the navigation and loads the content
        if (viewModel.navigator == null) {
            viewModel.navigator = navigationViewModel
            // Runs in viewModelScope so the request is not cancelled when the view is destroyed;
            // it starts before fetch is launched.
            viewModel.repository.requestFortune(fortune.product, viewModel.viewModelScope)
            viewModel.viewModelScope.launch { viewModel.fetch() }
        }
        // Registered on every view creation, outside the one-time block, because it is tied to the
        // current view.
        observeNavigation(viewModel.backPressedObserver, TopNavigationHandler)
        // A true value (the content needs a profile) opens the profile setting dialog; its result goes to ProfileObserver.
        viewModel.verifyingFlow.collectWhenStarted(viewLifecycleOwner) {
            if (it) profileSettingDialogLauncher.launch()
        }
        viewModel.resultFlow.collectWhenStarted(viewLifecycleOwner, ResultTabsBinder(this))
    }
}
