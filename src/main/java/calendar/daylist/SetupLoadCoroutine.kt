package calendar.daylist

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun setupLoad(viewModel: DayListViewModel) {
    // Waits for the first loaded day list before updating the focus index.
    viewModel.dayListState.map { it.value }.filterNotNull().first()
    viewModel.updateFocusIndex()
}
