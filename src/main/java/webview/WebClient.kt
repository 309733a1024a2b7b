/*
 * Forwards WebViewClient callbacks to the ListController: page start and finish, history changes
 * as the can-go-back flag, url overrides, and errors in the main frame.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.ListController

/**
 * Passes the web view's page events to its model.
 */
class WebClient(private val viewModel: ListController) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        viewModel.onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        viewModel.reset()
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        // Runs after each history entry is recorded, so canGoBack already reflects the new page;
        // the result is written into the controller's value holder.
        viewModel.getCanGoBack().value = view.canGoBack()
    }

    /**
     * Returning true stops the WebView from loading the url itself, and false lets the load go
     * ahead.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        viewModel.shouldOverrideUrlLoading(request.url.toString())

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures in subresources such as images are ignored; only a failed main page reaches
        // handleError, with the error's description as text.
        if (request.isForMainFrame) viewModel.handleError(error.description.toString())
    }
}
