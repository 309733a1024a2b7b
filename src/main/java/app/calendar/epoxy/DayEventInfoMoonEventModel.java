package app.calendar.epoxy;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.MoonEvent;

/**
 * Epoxy data-binding model for one moon row of the day event info dialog.
 */
public final class DayEventInfoMoonEventModel extends DayEventInfoEventModel<MoonEvent> {
   /**
    * Fixes the shared event-row model to the moon-event layout; binding and comparison all come
    * from DayEventInfoEventModel.
    */
   public DayEventInfoMoonEventModel() {
      super(R.layout.model_day_event_info_moon_event);
   }
}
