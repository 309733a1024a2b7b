/*
 * Shows a web page inside the setting flow, loading the URL passed in the navigation arguments
 * into a WebView driven by MainViewModel. Two streams from the view model's web state are
 * collected while the view is started. A finish signal becomes a back step in the activity-scoped
 * navigation view model, and each error event is passed to an activity-scoped ErrorViewModel.
 */
package com.evritro.totsuura.feature.setting.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.webview.databinding.LayoutWebViewBinding
import com.evritro.totsuura.core.webview.ui.bindWebView
import app.ui.models.ErrorViewModel
import app.ui.ext.collectWhenStarted
import app.setting.SettingNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.webview.WebViewArgs
import app.webview.MainViewModel

class SettingWebViewFragment : Fragment() {

    private var binding: LayoutWebViewBinding by autoCleared()

    private val webViewModel: MainViewModel by viewModel()

    private val navigationViewModel: SettingNavigationViewModel by activityViewModel()

    private val settingDataViewModel: ErrorViewModel by activityViewModel()

    private val urlViewModel: WebViewArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LayoutWebViewBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = webViewModel
        // This connects the WebView to the view model and passes the view model's back-press
        // observer, so back presses reach the web state.
        bindWebView(binding.webView, webViewModel, backPressedObserver = webViewModel.backPressedObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so returning to this fragment with a new view loads
        // the URL again.
        webViewModel.loadUrl(urlViewModel.url)
        // Back with no page history left goes back in the setting tab.
        webViewModel.webState.finishChannel.collectWhenStarted(viewLifecycleOwner) {
            navigationViewModel.handleBackPressed()
        }
        // ErrorViewModel is activity-scoped, so the stored event outlives this view and is shared
        // beyond this fragment.
        webViewModel.webState.errorFlow.collectWhenStarted(viewLifecycleOwner) { event ->
            // エラーが発生する場合は親画面のdataViewModelを操作
            settingDataViewModel.set(event)
        }
    }
}
