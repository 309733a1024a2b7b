/*
 * Hosts the fortune top screen by inflating a data-bound tab container bound to a tab selection
 * view model, then showing one child page whenever the model's tab flow emits a tab. Each of the
 * five tabs has a lazily built page. A page pairs the tab with a switcher over the child fragment
 * manager, keyed by the tab name and given a factory for that tab's detail fragment. All five
 * pages are built on the first emission, because the lookup list reads every lazy property.
 */
package com.evritro.totsuura.feature.fortune.ui.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import app.databinding3.TopTabContainerBinding
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailFragment
import app.ui.ext.collectWhenStarted
import navigation.FragmentSwitcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import tab.FortuneTab
import tab.TabSelectionViewModel

class FortuneTopFragment : Fragment() {

    private var binding: TopTabContainerBinding by autoCleared()

    /**
     * Pairs a tab with the switcher that displays its page. The lookup in onViewCreated matches
     * pages by this tab.
     */
    class TabPage<T : Fragment>(
        val tab: FortuneTab,
        val pagerAdapter: FragmentSwitcher
    )

    private val viewModel: TabSelectionViewModel by viewModel()

    private val tab1Page: TabPage<Fragment> by lazy {
        val tab = FortuneTab.TAB1
        TabPage(
            tab,
            FragmentSwitcher(childFragmentManager, tab.name) { FortuneTopDetailFragment.factory.newInstance(tab) }
        )
    }

    private val tab2Page: TabPage<Fragment> by lazy {
        val tab = FortuneTab.TAB2
        TabPage(
            tab,
            FragmentSwitcher(childFragmentManager, tab.name) { FortuneTopDetailFragment.factory.newInstance(tab) }
        )
    }

    private val tab3Page: TabPage<Fragment> by lazy {
        val tab = FortuneTab.TAB3
        TabPage(
            tab,
            FragmentSwitcher(childFragmentManager, tab.name) { FortuneTopDetailFragment.factory.newInstance(tab) }
        )
    }

    private val tab4Page: TabPage<Fragment> by lazy {
        val tab = FortuneTab.TAB4
        TabPage(
            tab,
            FragmentSwitcher(childFragmentManager, tab.name) { FortuneTopDetailFragment.factory.newInstance(tab) }
        )
    }

    private val tab5Page: TabPage<Fragment> by lazy {
        val tab = FortuneTab.TAB5
        TabPage(
            tab,
            FragmentSwitcher(childFragmentManager, tab.name) { FortuneTopDetailFragment.factory.newInstance(tab) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // Using the view lifecycle owner ties bound observables to the view's lifetime, not to the
        // fragment's.
        binding = DataBindingUtil.inflate<TopTabContainerBinding>(
            inflater, R.layout.fragment_fortune_top, container, false).also {
            it.apply {
                lifecycleOwner = viewLifecycleOwner
                setModel(viewModel)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // first throws NoSuchElementException when an emitted tab has no page in this list, so any
        // new FortuneTab value needs a matching page here.
        viewModel.tabFlow.collectWhenStarted(viewLifecycleOwner) { tabSelectionEvent ->
            listOf(tab1Page, tab2Page, tab3Page, tab4Page, tab5Page).first { it.tab == tabSelectionEvent }.pagerAdapter.show()
        }
    }
}
