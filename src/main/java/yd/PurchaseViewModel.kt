/*
 * Holds a purchase screen's state: the shown product detail, a busy flag and an error channel. All
 * three are fed by collectors that onCreate starts on a PurchaseInappViewModel. The detail also
 * drives the buy-button label through PriceLabelFlow, which is kept hot in viewModelScope.
 * handleBackPressed relies on the navigation that onCreate stores.
 */
package yd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fortune.navigation.FortuneNavigationTarget
import app.fortune.navigation.FortuneNavigationViewModel
import app.purchase.PurchaseInappViewModel
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import com.evritro.totsuura.model.res.ConstStringResource
import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PurchaseViewModel : ViewModel() {
    val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)

    /**
     * Stays null until onCreate runs, and PriceLabelFlow maps null to an empty label.
     */
    val purchaseState = MutableStateFlow<FortuneProductDetail?>(null)

    val purchaseStateView = purchaseState

    /**
     * A rendezvous channel: each send from PurchaseErrorHandler waits until something receives the
     * error.
     */
    val events = Channel<Throwable>()

    val eventsView = events

    /**
     * Set from processingFlow; while it is true, handleBackPressed ignores Back.
     */
    val purchasing = MutableStateFlow(false)

    val purchasingView = purchasing


    // Label of the buy button: purchase progress, or the price while not yet bought.
    class PriceLabelFlow(private val source: MutableStateFlow<FortuneProductDetail?>) : Flow<StringResource> {
        class PriceLabelCollector(private val collector: FlowCollector<StringResource>) : FlowCollector<FortuneProductDetail?> {
            override suspend fun emit(detail: FortuneProductDetail?) {
                // Verified is checked before purchased. For example, a receipt with purchased true
                // and verified false shows the checking text, and an unbought receipt shows its
                // price as constant text.
                val value = when (val receipt = detail?.receipt) {
                    null -> StringResource.empty
                    is FortuneProductDetail.Receipt.Purchase ->
                        when {
                            receipt.verified -> ResStringResource(R.string.purchased)
                            receipt.purchased -> ResStringResource(R.string.checking)
                            else -> ConstStringResource(receipt.price)
                        }
                    else -> StringResource.empty
                }
                collector.emit(value)
            }
        }

        override suspend fun collect(collector: FlowCollector<StringResource>) {
            source.collect(PriceLabelCollector(collector))
        }
    }

    /**
     * Eager sharing collects from construction on, so the label exists before any view subscribes,
     * and stays empty until a detail arrives.
     */
    val priceText = PriceLabelFlow(purchaseStateView).stateIn(viewModelScope, SharingStarted.Eagerly, StringResource.empty)

    /**
     * Assigned only in onCreate, and also used there as the marker that the collectors have
     * already started.
     */
    internal lateinit var repository: FortuneNavigationViewModel

    lateinit var analytics: PurchaseInappViewModel

    /**
     * Shows [detail] and follows [purchase]'s billing state, busy flag and errors; a verified
     * purchase goes on through [navigation]. The screen calls this on each view creation; only the
     * first call starts the collectors.
     */
    internal fun onCreate(
        detail: FortuneProductDetail,
        navigation: FortuneNavigationViewModel,
        purchase: PurchaseInappViewModel,
    ) {
        // A repeated call returns here. The first detail, navigation and purchase source stay in
        // place, and the collectors are never launched twice.
        if (::repository.isInitialized) return
        repository = navigation
        analytics = purchase
        purchaseState.value = detail
        val updates = PurchaseUpdateCollector(detail, this, navigation)
        val processing = PurchaseStateCollector(this)
        val errors = PurchaseErrorHandler(this)
        viewModelScope.launch { purchase.purchaseStateFlow.collect { updates.emit(it) } }
        viewModelScope.launch { purchase.processingFlow.collect { processing.emit(it) } }
        // Null errors are filtered out, so only real failures reach the channel.
        viewModelScope.launch { purchase.errorFlow.filterNotNull().collect { errors.handle(it) } }
    }

    /**
     * Back on the purchase screen (the merged ui/ActionHandler's case 11): ignored while a purchase
     * is in progress, else the tab returns to its list.
     */
    internal fun handleBackPressed() {
        // Reaching this before onCreate throws, because repository is lateinit.
        if (!purchasing.value) {
            repository.navigateTo(FortuneNavigationTarget.TOP)
        }
    }
}
