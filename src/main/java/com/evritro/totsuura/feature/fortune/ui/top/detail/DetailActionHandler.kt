/*
 * Routes taps in the fortune detail list to the right screen. Free-content links and profile links
 * are first offered to the view model's handleLink, and they open in a plain web view only when it
 * declines. Paid products go to the product screen, and dismiss reloads the calendars. The handler
 * keeps no state of its own and reads everything through the fragment's view model.
 */
package com.evritro.totsuura.feature.fortune.ui.top.detail

import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import app.coroutine.launchWithLoading
import webpage.WebPage as WebViewTarget

class DetailActionHandler(private val fragment: FortuneTopDetailFragment) : FortuneTopDetailController.DetailListener {

    override fun onProductClicked(product: FortuneProductDetail) {
        fragment.viewModel.run {
            when (val content = product.product.content) {
                is FortuneProduct.Content.Free -> {
                    val target = WebViewTarget.UrlBuilder.create(linkResolver, content.url)
                    // handleLink returns true only for the two profile-gated URLs, which it
                    // navigates to asynchronously itself; opening the web view here as well would
                    // show the page twice.
                    if (!handleLink(target)) navigationViewModel?.navigateToWebView(target)
                }
                is FortuneProduct.Content.Paid -> {
                    // navigationViewModel stays null until the fragment's onViewCreated assigns
                    // it, so a tap before then does nothing.
                    navigationViewModel?.navigateToProduct(product)
                }
            }
        }
    }

    override fun onProfileClicked(url: String) {
        val target = WebViewTarget.UrlBuilder.create(fragment.viewModel.linkResolver, url)
        if (!fragment.viewModel.handleLink(target)) fragment.viewModel.navigationViewModel?.navigateToWebView(target)
    }

    override fun dismiss() {
        fragment.viewModel.run {
            // The shared loading flag is handed to the fetch; while it is true, the view model's
            // isLoading reports false.
            viewModelScope.launchWithLoading(mutableLoading) { repository.fetchCalendars() }
        }
    }
}
