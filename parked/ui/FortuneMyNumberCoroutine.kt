/*
 * Reads the number state once and acts on it: success opens the web view at the content's URL,
 * pending saves the request and signals loading, and failure emits the error.
 */
package ui

import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailViewModel

import usecase.FortuneMyNumberUseCase

import webpage.WebPage

class FortuneMyNumberCoroutine(
    private val viewModel: FortuneTopDetailViewModel,
    private val request: WebPage,
) {
    suspend fun invokeSuspend() {
        val state = viewModel.numberStateHolder.getState()
        when (state) {
            is FortuneMyNumberUseCase.State.Success -> {
                // When navigationViewModel is null, nothing happens. The page passed on is built
                // from request with the URL taken from state.
                viewModel.navigationViewModel?.navigateToWebView(WebPage.copyWithUrl(request, state.content.url))
            }
            is FortuneMyNumberUseCase.State.Pending -> {
                // The pending link is stored before loading is emitted, so anything reacting to
                // loading can already read it.
                viewModel.pendingLink = request
                viewModel.loading.emit(Unit)
            }
            is FortuneMyNumberUseCase.State.Failure -> {
                viewModel.resource.emit(state.error)
            }
        }
    }
}
