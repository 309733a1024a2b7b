package app.calendar.epoxy;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.SixLabelEvent;

/**
 * Epoxy data-binding model for one six-day label row of the day event info dialog.
 */
public final class DayEventInfoSixLabelEventModel extends DayEventInfoEventModel<SixLabelEvent> {
   /**
    * Fixes the shared event-row model to the six-label-event layout; binding and comparison all
    * come from DayEventInfoEventModel.
    */
   public DayEventInfoSixLabelEventModel() {
      super(R.layout.model_day_event_info_six_label_event);
   }
}
