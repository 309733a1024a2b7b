/*
 * Passes each click on its view to the week view model's onClick, ignoring which view was clicked.
 */
package app.calendar.ui2

import android.view.View
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel

class WeekViewClickListener(@JvmField val viewModel: CalendarWeekViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.onClick()
    }
}
