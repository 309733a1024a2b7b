/*
 * Callback that dispatches on kind: kind 0 takes a Resource and, when its value is a non-null
 * list, loads that list into the fragment's adapter as templates and redraws it; any other kind
 * takes a LocalDate and shows that day's events. p1 must match the kind, or the cast throws.
 */
package app.calendar.ui2

import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment
import com.evritro.totsuura.model.common.Resource
import java.time.LocalDate

class CalendarWeekLambda(
        private val viewModel: CalendarWeekFragment,
        private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val resource: Resource<*> = (p1 as Resource<*>)
                (resource.value as List<*>?)?.let { list: List<*> ->
                    viewModel.adapter.apply {
                        templates = list
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val selected: LocalDate = (p1 as LocalDate)

                // Any failure while fetching or showing the events goes to
                // eventsViewModel.setError instead of propagating.
                selected.runCatching {
                    viewModel.showEvents(viewModel.contactRepository.getEvents(selected))
                }.onFailure { viewModel.eventsViewModel.setError(it) }
            }
        }
    }
}
