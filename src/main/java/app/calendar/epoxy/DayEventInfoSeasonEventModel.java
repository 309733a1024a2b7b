package app.calendar.epoxy;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.SeasonEvent;

/**
 * Epoxy data-binding model for one season row of the day event info dialog.
 */
public final class DayEventInfoSeasonEventModel extends DayEventInfoEventModel<SeasonEvent> {
   /**
    * Fixes the shared event-row model to the season-event layout; binding and comparison all come
    * from DayEventInfoEventModel.
    */
   public DayEventInfoSeasonEventModel() {
      super(R.layout.model_day_event_info_season_event);
   }
}
