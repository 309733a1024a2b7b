/*
 * Hosts the subscription appeal screen, which shows one pager page per counsellor appeal, with
 * tabs matching the pages. The appeal view model drives the UI through flows collected while the
 * activity is started. These flows feed the controller, switch pages, finish the activity on back,
 * and pass retry events to the error view model, which shows them as a snackbar. Purchase requests
 * travel from the controller's listener through the purchase view model to the billing launcher.
 */
package com.evritro.totsuura.feature.subscription.ui.appeal

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.totsuura.R
import com.evritro.totsuura.model.fortune.Counsellor
import appeal.CounsellorTabSelectedListener
import app.subscription.appeal.SubscriptionAppealViewModel
import app.billing.BillingApi
import app.binding.ContentTabsBinding
import launcher.registerDialogLauncher
import app.ui.models.ErrorViewModel
import app.ui.ext.collectWhenStarted
import app.contract.NoticeProvider
import app.purchase.PurchaseSubsViewModel
import tabs.CounsellorTabConfigurationStrategy
import app.ui.SnackbarUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionAppealActivity : AppCompatActivity() {

    /**
     * Because of lazy, the layout is set as content on first access, which happens in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ContentTabsBinding>(this, R.layout.activity_subscription_appeal)
    }

    /**
     * It is not private because ActivityListener reads it on every click.
     */
    val viewModel: SubscriptionAppealViewModel by viewModel()

    private val purchaseSubsViewModel: PurchaseSubsViewModel by viewModel()

    private val appealViewModel: ErrorViewModel by viewModel()

    private val purchaseLauncher: BillingApi by inject()

    private val productRepository: NoticeProvider by inject()

    private val dialogFactory by lazy {
        registerDialogLauncher(
            supportFragmentManager,
            productRepository.noticeSettings,
            this,
            EmptyProfileHandler
        )
    }

    /**
     * Created once and shared by the pager adapter, the tab strategy and the tab listener, so all
     * three see the same data.
     */
    private val controller by lazy {
        SubscriptionAppealController(ActivityListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.basic)

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val adapter = controller.getAdapter()
        binding.viewPager.setAdapter(adapter)

        val tabs = binding.tabLayout
        val pager = binding.viewPager

        val mediator = TabLayoutMediator(tabs, pager, CounsellorTabConfigurationStrategy(controller, this))
        tabs.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_TOP)
        // Swiping is disabled, so only the tabs and the taps flow switch pages.
        pager.isUserInputEnabled = false
        mediator.attach()
        tabs.addOnTabSelectedListener(CounsellorTabSelectedListener(controller, this, tabs, pager))

        // Back presses go to the view model, and the activity finishes only when backPressFlow
        // emits.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleBackPressed()
            }
        })

        // A missing extra, or one that is not a Counsellor, becomes null instead of throwing.
        val counsellor = intent.getSerializableExtra(KEY_COUNSELLOR) as? Counsellor
        viewModel.setPurchaseSubsViewModel(purchaseSubsViewModel, counsellor)

        // Null emissions are skipped, so the controller keeps its last list.
        viewModel.appeals.collectWhenStarted(this) { appeals ->
            appeals?.let { controller.setData(it) }
        }

        viewModel.taps.collectWhenStarted(this) {
            // Passing false jumps to the page without the scroll animation.
            binding.viewPager.setCurrentItem(it, false)
        }

        viewModel.backPressFlow.collectWhenStarted(this) { finish() }

        viewModel.retryEvents.collectWhenStarted(this) {
            appealViewModel.set(it)
        }

        viewModel.profileTypeEvents.collectWhenStarted(this) {
            // The lazy dialogFactory is built the first time this flow emits.
            dialogFactory.createFragment(it).show(supportFragmentManager, "SubscriptionAppealActivity")
        }

        purchaseSubsViewModel.purchaseEvents.collectWhenStarted(this) {
            purchaseLauncher.launchPurchaseFlow(this, it)
        }

        appealViewModel.errors.collectWhenStarted(this) {
            SnackbarUtils.showErrorSnackbar(binding.root, it.message.getString(this))
        }
    }

    companion object {

        private const val KEY_COUNSELLOR = "counsellor_key"
    }
}
