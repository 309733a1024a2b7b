package app.calendar.epoxy;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.LuckyEvent;

/**
 * Epoxy data-binding model for one lucky day row of the day event info dialog.
 */
public final class DayEventInfoLuckyEventModel extends DayEventInfoEventModel<LuckyEvent> {
   /**
    * Fixes the shared event-row model to the lucky-event layout; binding and comparison all come
    * from DayEventInfoEventModel.
    */
   public DayEventInfoLuckyEventModel() {
      super(R.layout.model_day_event_info_lucky_event);
   }
}
