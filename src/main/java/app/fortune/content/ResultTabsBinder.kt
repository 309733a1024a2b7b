/*
 * Builds the result pager once, from the first non-null fortune. It makes three detail pages
 * titled overall, love and work, holding the result's first, second and third texts and sharing
 * one banner. A tab mediator then labels each tab with its item's title.
 */
package app.fortune.content

import app.fortune3.FortuneStore.FortuneState
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.fortune.ui.content.FortuneContentFragment
import fortune.content.detail.FortuneContentDetailViewData

internal class ResultTabsBinder(
    val fragment: FortuneContentFragment,
) : (FortuneState.Fortune?) -> Unit {
    override fun invoke(success: FortuneState.Fortune?) {
        if (success == null) return
        val binding = fragment.binding
        // An adapter already set means the tabs were built, so later results never replace them
        // and no second mediator is attached.
        if (binding.viewPager.adapter != null) {
            return
        }
        val result = success.result
        val items = listOf(
            FortuneContentDetailViewData(
                title = fragment.getString(R.string.overall),
                text = result.text1,
                banner = result.banner
            ),
            FortuneContentDetailViewData(
                title = fragment.getString(R.string.love),
                text = result.text2,
                banner = result.banner
            ),
            FortuneContentDetailViewData(
                title = fragment.getString(R.string.work),
                text = result.text3,
                banner = result.banner
            )
        )
        val tabAdapter = FortuneTabAdapter(items, fragment)
        binding.viewPager.adapter = tabAdapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            { tab, position -> tab.text = tabAdapter.items[position].title }
        ).attach()
    }
}
