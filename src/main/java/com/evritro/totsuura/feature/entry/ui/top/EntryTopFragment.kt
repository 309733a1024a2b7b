/*
 * Shows a web view driven by EntryTopViewModel and passes the view model's events to
 * activity-scoped view models. When the view model signals finish, back navigation goes to the
 * navigation view model. Error arguments go to the shared ErrorViewModel. The binding is created
 * in onCreateView before onViewCreated starts collecting.
 */
package com.evritro.totsuura.feature.entry.ui.top

import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.webview.ui.bindWebView
import entry.navigation.EntryNavigationViewModel
import app.entry.EntryTopViewModel
import app.ui.models.ErrorViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.webview.databinding.LayoutWebViewBinding

class EntryTopFragment : Fragment() {

    private var binding by autoCleared<LayoutWebViewBinding>()

    private val viewModel by viewModel<EntryTopViewModel>()

    /**
     * Activity-scoped through Koin, so this fragment shares the instance with others in the same
     * activity.
     */
    private val navigationViewModel by activityViewModel<EntryNavigationViewModel>()

    private val sharedViewModel by activityViewModel<ErrorViewModel>()

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View {
        binding = LayoutWebViewBinding.inflate(inflater)
        // The view lifecycle owner lets data-binding expressions observe the view model only while
        // this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        bindWebView(binding.webView, viewModel, viewModel.backPressedObserver)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // Each finish event becomes a back press on the activity-level navigator instead of a pop
        // done by this fragment.
        viewModel.state.finishChannel.collectWhenStarted(viewLifecycleOwner) {
            navigationViewModel.handleBackPressed()
        }
        // Each error's arguments go to the activity-scoped ErrorViewModel for handling outside
        // this fragment.
        viewModel.state.errorFlow.collectWhenStarted(viewLifecycleOwner) { args ->
            sharedViewModel.set(args)
        }
    }
}
