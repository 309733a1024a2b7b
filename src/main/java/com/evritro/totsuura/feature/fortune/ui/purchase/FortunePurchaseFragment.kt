/*
 * Shows a fortune purchase screen whose layout is bound to the purchase view model, and routes
 * that screen's billing requests and errors. When the view is created, it hands the fortune detail
 * from the navigation arguments, the shared navigation view model and the in-app purchase view
 * model to the purchase view model. It then collects two flows: billing flow parameters start Play
 * Billing on the host activity, and view events go to the shared error view model.
 */
package com.evritro.totsuura.feature.fortune.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.billing.BillingApi
import com.android.billingclient.api.BillingFlowParams
import com.evritro.totsuura.core.ui.util.autoCleared
import app.databinding3.FortuneDetailContentBinding as FragmentFortunePurchaseBinding
import app.ui.models.ErrorViewModel
import event.observeEvent
import app.ui.ext.collectWhenStarted
import app.purchase.PurchaseInappViewModel
import app.fortune.navigation.FortuneNavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import yd.FortuneDetailArgs
import yd.PurchaseViewModel

class FortunePurchaseFragment : Fragment() {

    private var binding: FragmentFortunePurchaseBinding by autoCleared()

    private val purchaseViewModel: PurchaseViewModel by viewModel()

    private val purchaseInappViewModel: PurchaseInappViewModel by viewModel()

    /**
     * Activity-scoped through Koin, so an error set here can be seen by other screens of the same
     * activity.
     */
    private val billingViewModel: ErrorViewModel by sharedViewModel()

    private val navigationViewModel: FortuneNavigationViewModel by sharedViewModel()

    private val koinDependency: BillingApi by inject()

    private val navArgs: FortuneDetailArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses arrive as events and are handled by the purchase view model.
        observeEvent(purchaseViewModel.backPressedObserver) {
            purchaseViewModel.handleBackPressed()
        }

        val fortuneDetail = navArgs.data
        val nav = navigationViewModel

        purchaseViewModel.onCreate(
            fortuneDetail,
            nav,
            purchaseInappViewModel,
        )

        purchaseInappViewModel.eventFlow.collectWhenStarted(this) { event ->
            when (event) {
                is BillingFlowParams -> purchase(event)
                else -> Unit
            }
        }

        // Every event is treated as an error; showError takes a Throwable, so the events are
        // Throwables.
        purchaseViewModel.eventsView.collectWhenStarted(viewLifecycleOwner) { event ->
            when (event) {
                else -> showError(event)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFortunePurchaseBinding.inflate(inflater, container, false).apply {
            // Lets data-bound values in the layout follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        binding.setModel(purchaseViewModel)
        return binding.root
    }

    /**
     * The purchase case of the merged ui/ClickHandler: the billing flow's parameters go to Play
     * Billing.
     */
    private fun purchase(params: BillingFlowParams) {
        koinDependency.launchPurchaseFlow(requireActivity(), params)
    }

    /**
     * The purchase case of the merged ui/ErrorHandler: the purchase's error shows on the main
     * screen.
     */
    private fun showError(error: Throwable) {
        billingViewModel.set(error)
    }
}
