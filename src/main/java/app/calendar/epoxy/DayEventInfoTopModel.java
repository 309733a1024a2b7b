/*
 * Epoxy model for the dialog's header row, which carries no data of its own. Its id is fixed and
 * binding does nothing, so Epoxy's diffing sees it as the same unchanged item on every rebuild.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;

/**
 * Epoxy data-binding model for the top row of the day event info dialog; its layout binds no
 * variables.
 */
public final class DayEventInfoTopModel
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   /**
    * Every instance gets the same id, which keeps the header stable across rebuilds. Returns this
    * so the call can be chained.
    */
   public final DayEventInfoTopModel setTop() {
      id("top");
      return this;
   }

   /**
    * Empty because the layout declares no variables, so there is nothing that can fail here
    * either.
    */
   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.model_day_event_info_top;
   }

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
   }

   @Override
   public final String toString() {
      return "DayEventInfoTopBindingModel_{}" + super.toString();
   }
}
