/*
 * Shows a month-by-month ViewPager2 fed by a list view model that is set up with the parent
 * fragment's CalendarViewModel. The selected page syncs both ways: swipes write the position into
 * listViewModel.selectedIndex, and selectedIndexFlow moves the pager back without animation. Every
 * collector and onViewCreated read binding, so onCreateView must assign it first.
 */
package app.calendar.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.ext.collectWhenStarted
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.feature.calendar.ui.list.CalendarListViewModel
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import app.calendar.binding.CalendarListBinding
import androidx.databinding.DataBindingUtil
import com.evritro.totsuura.R
import calendar.daylist.ValueHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.filterNotNull

class CalendarListFragment : Fragment() {

    private var binding: CalendarListBinding by autoCleared()

    private val listViewModel: CalendarListViewModel by viewModel()
    /**
     * Scoped to the parent fragment, so child fragments of the same parent get this same instance.
     */
    private val calendarViewModel: CalendarViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val koinDependency: ValueHolder by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listViewModel.setup(calendarViewModel)
        listViewModel.selectedIndexFlow.filterNotNull().collectWhenStarted(viewLifecycleOwner) {
            // Jumps without animation; when the page actually changes, onPageSelected writes the
            // index back into selectedIndex.
            binding.pager.setCurrentItem(it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_list, container, false)
        binding.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.setVariable(34, listViewModel)
            // Bound to the view lifecycle, so it follows view creation and destruction rather than
            // the fragment's own lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(listViewModel.lifecycleObserver)
            it.pager.let { pager ->
                pager.offscreenPageLimit = 1
                pager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Each selection locks swiping, which is unlocked only by a later
                        // stateAlias emission whose absolute value exceeds 1.
                        pager.isUserInputEnabled = false
                        listViewModel.selectedIndex.value = position
                    }
                })
            }
        }
        listViewModel.calendarTemplates.collectWhenStarted(viewLifecycleOwner) {
            // The adapter is built once, from the first non-null template list, and later
            // emissions are ignored while an adapter is set.
            if (binding.pager.adapter == null) {
                it.value?.let { templates ->
                    binding.pager.adapter =
                        CalendarPagerAdapter(templates, this)
                }
            }
        }

        koinDependency.stateAlias.collectWhenStarted(viewLifecycleOwner) {
            // For example, -2 or 3 enables swiping, while -1, 0 or 1 disables it.
            binding.pager.isUserInputEnabled = abs(it.toInt()) > 1
        }
        return binding.root
    }
}
