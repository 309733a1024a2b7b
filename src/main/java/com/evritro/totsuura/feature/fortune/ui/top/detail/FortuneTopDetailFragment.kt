/*
 * Shows the fortune product list for one tab. The view model outlives the fragment's views, so its
 * one-time setup runs only while its navigationViewModel is still null. That setup starts the
 * consultation for the tab's counsellor, hands over the shared navigation view model, stores the
 * tab and launches the first fetch. On every view creation, resource updates feed the list
 * controller, action events open the profile setting dialog, and refresh events stop the
 * pull-to-refresh spinner.
 */
package com.evritro.totsuura.feature.fortune.ui.top.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import launcher.registerDialogLauncher
import app.databinding3.FortuneTopDetailBinding
import tab.FortuneTab
import app.contract.NoticeProvider
import app.ui.ext.collectWhenStarted
import kotlinx.coroutines.launch
import app.ui.models.ErrorViewModel
import app.fortune.navigation.FortuneNavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.FetchCoroutine

class FortuneTopDetailFragment : Fragment() {

    val repository: NoticeProvider by inject()
    private var binding by autoCleared<FortuneTopDetailBinding>()
    val viewModel: FortuneTopDetailViewModel by viewModel()
    private val profileViewModel: ErrorViewModel by activityViewModel()
    private val navigationViewModel: FortuneNavigationViewModel by sharedViewModel()
    /**
     * Read from the arguments set by newInstance; if the fragment was created any other way, the
     * null arguments make this cast throw on first access.
     */
    private val tab: FortuneTab by lazy { arguments?.getSerializable(TAB) as FortuneTab }
    /**
     * The controller gets a DetailActionHandler bound to this fragment, so list taps reach this
     * fragment's view model and navigation.
     */
    private val controller
        by readOnlyAutoCleared { FortuneTopDetailController(resources, DetailActionHandler(this)) }

    private val profileSettingDialogLauncher by readOnlyAutoCleared {
        registerDialogLauncher(childFragmentManager, repository.noticeSettings, viewLifecycleOwner, {
            // Once a profile has been set, open the link that was waiting for it
            if (it != null) {
                // pendingLink was stored by handleLink when no personalised URL could be built.
                // Clearing it before retrying lets handleLink store it again and re-request the
                // profile if the URL is still unavailable.
                viewModel.pendingLink?.run {
                    viewModel.pendingLink = null
                    viewModel.handleLink(this)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentTab = tab
        val navigation = navigationViewModel
        // navigationViewModel is assigned only inside this block, so a later onViewCreated with
        // the same view model skips the setup and only re-attaches the collectors.
        if (viewModel.navigationViewModel == null) {
            val counsellor = currentTab.counsellor
            val coroutineScope = viewModel.viewModelScope
            viewModel.repository.consult(counsellor, coroutineScope)
            viewModel.navigationViewModel = navigation
            // resource reads the tab's counsellor when it maps each value; with no tab set,
            // requireNotNull throws there and the emission becomes an error Resource.
            viewModel.mutableTab.value = currentTab
            viewModel.viewModelScope.launch { FetchCoroutine(viewModel).invokeSuspend() }
        }
        // All three collectors are tied to viewLifecycleOwner, so they restart with each new view
        // and never touch a destroyed binding.
        viewModel.resource.collectWhenStarted(viewLifecycleOwner) { controller.setData(it) }
        // Each event means a link needed a profile that was not available, so the profile setting
        // dialog is shown under this tag.
        viewModel.actionEvents.collectWhenStarted(viewLifecycleOwner) { profileSettingDialogLauncher.createFragment(null).show(childFragmentManager, "FortuneTopDetailFragment") }
        viewModel.refreshEvents.collectWhenStarted(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before onViewCreated, whose refresh collector writes to
        // binding.refreshLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fortune_top_detail, container, false)
        // Setting the view lifecycle owner lets the layout's bindings to the view model observe it
        // only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        binding.recyclerView.also { recyclerView ->
            recyclerView.adapter = controller.adapter
            recyclerView.setItemSpacingDp(12)
        }
        return binding.root
    }

    companion object factory {
        private const val TAB = "tab"

        /**
         * Builds the fragment with its tab stored under TAB, which the lazy tab property reads
         * back.
         */
        fun newInstance(tab: FortuneTab): FortuneTopDetailFragment {
            val fragment = FortuneTopDetailFragment()
            fragment.arguments = bundleOf(TAB to tab)
            return fragment
        }
    }
}
