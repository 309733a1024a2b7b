package callback

import calendar.daylist.DayListViewData
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListFragment
import com.evritro.totsuura.model.common.Resource

/** Hands each day-list state to the fragment's controller. */
class DayListStateCollector(private val fragment: DayListFragment) : (Resource<DayListViewData>) -> Unit {
    override fun invoke(state: Resource<DayListViewData>) {
        fragment.controller.setData(state)
    }
}
