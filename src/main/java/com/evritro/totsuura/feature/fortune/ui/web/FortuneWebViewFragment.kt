/*
 * Shows the URL from the navigation arguments in a WebView and closes when the view model signals.
 * onCreateView binds the layout and WebView to the fragment-scoped MainViewModel. onViewCreated
 * then passes the URL to init, so the WebView is already wired when the target arrives, and pops
 * the back stack on each finishChannel event.
 */
package com.evritro.totsuura.feature.fortune.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.webview.databinding.LayoutWebViewBinding
import com.evritro.totsuura.core.webview.ui.bindWebView
import app.ui.models.ErrorViewModel
import app.fortune.navigation.FortuneNavigationViewModel
import app.webview.WebViewArgs as UrlViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ext.collectWhenStarted
import app.webview.MainViewModel

/**
 * 引数で受け取ったURLをWebViewで表示するFragment。
 */
internal class FortuneWebViewFragment : Fragment() {

    private var binding by autoCleared<LayoutWebViewBinding>()

    /**
     * Fragment-scoped, so the layout, bindWebView and the finish listener share one instance.
     */
    private val viewModel by viewModel<MainViewModel>()

    /**
     * This and the next are taken from the activity, so other fragments of that activity see the
     * same instances.
     */
    private val firstDependency by viewModel<FortuneNavigationViewModel>(ownerProducer = { requireActivity() })

    private val secondDependency by viewModel<ErrorViewModel>(ownerProducer = { requireActivity() })

    private val urlViewModel by navArgs<UrlViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel.init(
            targetUrl = urlViewModel.url,
        )
        // Collecting with viewLifecycleOwner stops delivery when the view is destroyed, not the
        // whole fragment.
        // Links to other hosts open outside the app (bindWebView); Back with no page history
        // left closes the page.
        viewModel.webState.finishChannel.collectWhenStarted(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // コンテナには追加せずにインフレートする
        binding = LayoutWebViewBinding.inflate(inflater, null, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val webView = binding.webView
        bindWebView(webView, viewModel, viewModel.backPressedObserver)
        return binding.root
    }
}
