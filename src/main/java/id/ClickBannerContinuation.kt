/*
 * Routes a banner click by the current screen state. It navigates when nothing is missing,
 * requests whichever profile is missing, or reloads the feed after an error.
 */
package id

import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import com.evritro.totsuura.model.profile.ProfileType

suspend fun handleClickBanner(model: CalendarViewModel){
    when (model.screenStateFlow.value) {
        CalendarProfileRequirement.NONE -> model.clickEvents.send(Unit)
        CalendarProfileRequirement.REQUIRE_MY_PROFILE -> model.dateEvents.send(ProfileType.MY)
        CalendarProfileRequirement.REQUIRE_PARTNER_PROFILE -> model.dateEvents.send(ProfileType.PARTNER)
        CalendarProfileRequirement.ERROR -> model.calendarFeed.refresh()
    }
}
