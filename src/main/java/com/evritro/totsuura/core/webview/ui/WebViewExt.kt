/*
 * Wires a WebView to a ListController for the fragment's view lifecycle: back handling, saved page
 * state, WebView settings and the controller's command flows. WebView state is written to the
 * controller's Bundle on stop and read back on create. Back presses reach the controller through
 * goBack(). Call it after the view exists, because viewLifecycleOwner throws before then.
 */
package com.evritro.totsuura.core.webview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import app.ui.ext.collectWhenStarted
import app.common.Logger
import app.webview.ListController
import webview.WebClient

fun Fragment.bindWebView(
    webView: WebView,
    viewModel: ListController,
    backPressedObserver: BackPressedWhenStartedObserver
) {
    // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedObserver)
    // Observing the lifecycle too lets the callback turn itself off on stop and back on at start.
    viewLifecycleOwner.lifecycle.addObserver(backPressedObserver)

    // WebViewの状態をViewModel側のBundleに保存・復元する
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // State is restored once when the view is created, from the same Bundle that onStop writes into.
        override fun onCreate(owner: LifecycleOwner) {
            viewModel.getSavedState().let {
                webView.restoreState(it)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            viewModel.getSavedState().let {
                webView.saveState(it)
            }
        }
    })

    val webViewClient = WebClient(viewModel)
    webView.settings.apply {
        javaScriptEnabled = true
        databaseEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        builtInZoomControls = false
        allowFileAccess = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
    }
    WebView.setWebContentsDebuggingEnabled(false)
    webView.webViewClient = webViewClient

    viewModel.loadFlow.collectWhenStarted(viewLifecycleOwner) {
        webView.loadUrl(it)
    }
    viewModel.reloadFlow.collectWhenStarted(viewLifecycleOwner) {
        webView.apply {
            // Clearing the cache, including disk files, makes the reload fetch the page again.
            clearCache(true)
            reload()
        }
    }
    viewModel.backFlow.collectWhenStarted(viewLifecycleOwner) {
        webView.goBack()
    }

    viewModel.scrollFlow.collectWhenStarted(viewLifecycleOwner) {
        webView.scrollTo(0, 0)
    }

    viewModel.urlFlow.collectWhenStarted(viewLifecycleOwner) {
        try {
            // Opens the URL in another app; any failure, such as no app matching the intent, is
            // only logged.
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        } catch (e: Throwable) {
            Logger.d(e.toString())
        }
    }

    backPressedObserver.pressedEventsFlow.collectWhenStarted(viewLifecycleOwner) {
        viewModel.goBack()
    }
}
