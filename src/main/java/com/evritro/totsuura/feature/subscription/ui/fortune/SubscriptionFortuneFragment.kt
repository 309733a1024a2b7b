/*
 * Shows the subscription fortune screen as a web view. onCreateView inflates the web-view layout,
 * binds it to the fragment-scoped view model and passes the web view and that view model's
 * back-press observer to bindWebView. onViewCreated then connects two event flows from the same
 * view model: close events are forwarded to the activity-scoped ErrorViewModel, and counsellor
 * events go to a CounsellorHandler built with this fragment.
 */
package com.evritro.totsuura.feature.subscription.ui.fortune

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.ext.collectWhenStarted
import app.ui.models.ErrorViewModel
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.webview.databinding.LayoutWebViewBinding
import com.evritro.totsuura.core.webview.ui.bindWebView
import counsellor.CounsellorHandler
import fortune.SubscriptionFortuneViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * サブスクリプションの占い画面
 */
class SubscriptionFortuneFragment : Fragment() {
    private var binding: LayoutWebViewBinding by autoCleared()

    private val viewModel: SubscriptionFortuneViewModel by viewModel()
    /**
     * Scoped to the activity, so a close event is delivered to an object that outlives this
     * fragment.
     */
    private val parentViewModel : ErrorViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutWebViewBinding.inflate(inflater)
        binding.apply {
            // Using the view's lifecycle lets data-binding observations in the layout stop when
            // the view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            // The fragment qualifier is needed because inside apply the bare name viewModel
            // resolves to the binding's own property.
            viewModel = this@SubscriptionFortuneFragment.viewModel
            this@SubscriptionFortuneFragment.bindWebView(
                webView = webView,
                viewModel = this@SubscriptionFortuneFragment.viewModel,
                backPressedObserver = this@SubscriptionFortuneFragment.viewModel.backPressObserver,
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            // Collectors are tied to viewLifecycleOwner and run only while started, so events
            // arriving in the background are not handled against a stopped view.
            // A close event leaves this screen through the activity-scoped view model.
            closeEvents.collectWhenStarted(viewLifecycleOwner) {
                parentViewModel.set(it)
            }

            counsellorEvents.collectWhenStarted(
                viewLifecycleOwner,
                CounsellorHandler(this@SubscriptionFortuneFragment)
            )
        }
    }
}
