/*
 * Pager adapter that makes one detail fragment per view data item, in list order. The item count
 * is the list size, so each position indexes the list directly.
 */
package app.fortune.content

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import fortune.content.detail.FortuneContentDetailFragment
import fortune.content.detail.FortuneContentDetailViewData
import fortune.content.detail.newInstance

class FortuneTabAdapter(
    val items: List<FortuneContentDetailViewData>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return FortuneContentDetailFragment.newInstance(items[position])
    }
}
