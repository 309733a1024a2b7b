/*
 * Base Epoxy model for the day event info rows; each subclass only fixes the layout. Callers give
 * the row its id through setValue and its content through setEvent. The event is compared by
 * reference for the partial rebind, for equals and for hashCode, so Epoxy's diffing redraws a row
 * only when its event object changes. The pre-bind and post-bind hooks throw if the model is
 * mutated after being added to a controller.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy data-binding model for one event row of the day event info dialog, the shape that its
 * six-label, season, lucky and moon rows share. Its field event goes to the layout under key 11;
 * the event's stored value is the model's id.
 */
public abstract class DayEventInfoEventModel<E>
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   /**
    * Set once by each subclass constructor and returned by getDefaultLayout, so one base serves
    * four row layouts.
    */
   private final int layout;

   /**
    * Read by equals, hashCode and both binding paths. A null event is bound as null and hashes as
    * 0.
    */
   public E event;

   /**
    * Package-private, so only the row classes in this package can choose a layout.
    */
   DayEventInfoEventModel(int layout) {
      this.layout = layout;
   }

   /**
    * Two rows with the same value get the same id, so Epoxy treats them as one item when diffing.
    */
   public final void setValue(String value) {
      id(value);
   }

   public final void setEvent(E event) {
      // onMutation runs before the write so Epoxy can reject changes to a model that is already
      // added.
      this.onMutation();

      this.event = event;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
      // Only a field that differs from the previous model of this class is bound again.
      if (previouslyBoundModel == null || previouslyBoundModel.getClass() != getClass()) {
         setDataBindingVariables(dataBinding);
      } else if (this.event != ((DayEventInfoEventModel<?>) previouslyBoundModel).event) {
         dataBinding.setVariable(11, this.event);
      }
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // setVariable returns false when the layout has no variable with this id, and that becomes
      // an exception instead of a silent empty row.
      if (!dataBinding.setVariable(11, this.event)) {
         throw new IllegalStateException("The attribute event was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }

   @Override
   public final int getDefaultLayout() {
      return layout;
   }

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      // Once the model is added, the pre-bind and post-bind checks below can tell whether it
      // changed since.
      this.addWithDebugValidation(modelCollector);
   }

   @Override
   public final boolean equals(Object o) {
      // Enum constants: equal when the same constant.
      return o == this || (o != null && o.getClass() == getClass() && super.equals(o) && this.event == ((DayEventInfoEventModel<?>) o).event);
   }

   @Override
   public final int hashCode() {
      // Mixes in the same event that equals compares, so equal models always hash alike.
      return 31 * super.hashCode() + (this.event != null ? this.event.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "BINDING" + getClass().getSimpleName() + "{event=" + this.event + "}" + super.toString();
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
      // Throws at the given position if a setter ran between adding and binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
   }
}
