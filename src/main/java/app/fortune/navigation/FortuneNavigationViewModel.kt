/*
 * Holds the fortune tab's navigation state and emits one-shot events for FortuneNavigationFragment
 * to carry out. Back presses and navigation requests pass through conflated channels. targetState
 * mirrors the shown screen, and both the fragment's destination listener and navigateTo write it.
 * That state decides whether a chosen product opens the purchase screen or the content screen.
 */
package app.fortune.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fortune.KoinHolder
import app.factory2.PurchaseContentArgs
import app.factory2.PurchaseFortuneArgs
import app.factory2.WebViewArgs
import webpage.WebPage
import com.evritro.totsuura.R
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ナビゲーション状態を管理するViewModel。
 */
internal class FortuneNavigationViewModel : ViewModel() {
    /**
     * Conflated, so a send never suspends, and an event not yet received is replaced by a newer
     * one.
     */
    private val _backPressedEvents = Channel<Unit>(Channel.CONFLATED)
    val backPressedEvents = _backPressedEvents

    /**
     * Carries args objects or FortuneNavigationTarget.TOP, and only the latest undelivered event
     * survives.
     */
    private val _navigationEvents = Channel<Any>(Channel.CONFLATED)
    val navigationEvents = _navigationEvents

    /**
     * Null until the first destination change or navigateTo call; while it is null,
     * navigateToProduct sends nothing.
     */
    val targetState = MutableStateFlow<FortuneNavigationTarget?>(null)

    var pendingTarget: FortuneNavigationTarget? = null

    /**
     * プロダクトへの遷移を処理する。
     * @param product 選択されたプロダクト。
     */
    fun navigateToProduct(product: FortuneProductDetail) {
        // Formats the of_fortune string with the counsellor's display name; the product title is
        // appended to it to form the screen title.
        val ofFortune = KoinHolder.appContext.getString(
            R.string.of_fortune,
            product.product.counsellor.displayName.getString(KoinHolder.appContext)
        )
        val navTitle = ofFortune + product.product.title.getString(KoinHolder.appContext)
        viewModelScope.launch {
            // Read inside the coroutine, so the state at the time it runs decides. From TOP, a
            // purchased product opens content and any other product opens purchase. From PURCHASE,
            // only a purchased product moves on to content. CONTENT, WEB_VIEW and null send
            // nothing.
            when (targetState.value) {
                FortuneNavigationTarget.TOP -> if (product.status.purchased) {
                    _navigationEvents.send(PurchaseContentArgs(product, navTitle))
                } else {
                    _navigationEvents.send(PurchaseFortuneArgs(product, navTitle))
                }
                FortuneNavigationTarget.PURCHASE -> if (product.status.purchased) {
                    _navigationEvents.send(PurchaseContentArgs(product, navTitle))
                }
                else -> Unit
            }
        }
    }

    /**
     * @param webPage WebView表示の対象。
     */
    fun navigateToWebView(webPage: WebPage) {
        viewModelScope.launch {
            _navigationEvents.send(WebViewArgs(webPage.url, webPage.kind))
        }
    }

    /**
     * Sets where the tab stands; TOP also returns to the product list (Back from the purchase and
     * content screens, or the content's profile sheet closed without a profile).
     */
    fun navigateTo(target: FortuneNavigationTarget) {
        // Other targets change only the state; TOP also sends an event, which the fragment handles
        // by popping back to the top screen.
        targetState.value = target
        if (target == FortuneNavigationTarget.TOP) {
            viewModelScope.launch { _navigationEvents.send(target) }
        }
    }

    /**
     * 戻るボタンの押下を処理する。
     */
    fun handleBackPressed() {
        viewModelScope.launch {
            // The fragment answers this by calling the activity's onBackPressed.
            _backPressedEvents.send(Unit)
        }
    }
}
