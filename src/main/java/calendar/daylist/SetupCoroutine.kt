/*
 * Updates the focus index at once, unlike setupLoad, which first waits for loaded data.
 */
package calendar.daylist

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel

suspend fun setup(viewModel: DayListViewModel) {
    viewModel.updateFocusIndex()
}
