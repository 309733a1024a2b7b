/*
 * Sends a position into the view model's event channel; send may suspend while the channel is
 * full.
 */
package calendar.daylist

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListViewModel

suspend fun initPosition(viewModel: DayListViewModel, position: Int) {
    viewModel.eventChannel.send(position)
}
