/*
 * Describes a day-list row for one ScheduleEvent, bound through data binding with an isLast flag,
 * the event, and a click listener. The listener given to setListener is stored only as a wrapper,
 * and equality, hashing and the partial rebind look only at whether a listener is present.
 * Replacing one listener with another therefore leaves the model equal and writes nothing to the
 * view. Otherwise the flow matches the other rows: chained setters, addTo, then a full bind or a
 * partial bind against the model previously on the view, with the bind hooks checking for changes
 * made after adding.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.ScheduleEvent;

public final class DayListCellScheduleModel
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   public Boolean isLast;
   public ScheduleEvent data;
   /**
    * Holds the wrapper built in setListener, never the caller's listener; only its null-ness
    * enters equals, hashCode and the partial rebind.
    */
   public WrappedEpoxyModelClickListener listener;

   /**
    * Calls onMutation() before the write and returns this for chaining.
    */
   public final DayListCellScheduleModel setIsLast(Boolean isLast) {
      this.onMutation();
      
      this.isLast = isLast;
      return this;
   }

   public final DayListCellScheduleModel setData(ScheduleEvent data) {
      this.onMutation();
      
      this.data = data;
      return this;
   }

   /**
    * Wraps the given listener in a new WrappedEpoxyModelClickListener, so two models built from the same listener still hold
    * different objects.
    */
   public final DayListCellScheduleModel setListener(OnModelClickListener<DayListCellScheduleModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
      this.onMutation();
      
      // A null argument clears the field rather than being wrapped, so a model without a listener
      // stays distinguishable from one with a listener.
      this.listener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
      if (!(previouslyBoundModel instanceof DayListCellScheduleModel)) {
         setDataBindingVariables(dataBinding);
      } else {
         DayListCellScheduleModel that = (DayListCellScheduleModel) previouslyBoundModel;
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            // Written only when the value differs null-safely from the previous model's; the
            // setVariable result is not checked on this path.
            dataBinding.setVariable(16, this.isLast);
         }

         if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            // Compared through ScheduleEvent.equals, so an equal event object causes no write
            // under key 8.
            dataBinding.setVariable(8, this.data);
         }

         // the listener is rebound only when it is set or cleared
         if ((this.listener == null) != (that.listener == null)) {
            dataBinding.setVariable(19, this.listener);
         }
      }
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.model_day_list_cell_schedule;
   }

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      // Adding first and then recording the state gives handlePreBind and handlePostBind a
      // baseline to compare against.
      this.addWithDebugValidation(modelCollector);
   }

   @Override
   public final DayListCellScheduleModel id(long id) {
      super.id(id);
      return this;
   }


   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DayListCellScheduleModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DayListCellScheduleModel that = (DayListCellScheduleModel) o;
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            return false;
         } else if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            return false;
         } else if ((this.listener == null) != (that.listener == null)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + (this.isLast != null ? this.isLast.hashCode() : 0);
      result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
      // Adds 1 for a present listener and 0 for none, so the hash does not depend on which
      // listener is held.
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }


   @Override
   public final String toString() {
      return "DayListCellScheduleBindingModel_{isLast=" + this.isLast + ", data=" + this.data + ", listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
      // Throws if a setter changed the model after addTo but before this bind, because the
      // recorded state no longer matches.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // Writes isLast, data and listener in that order, passing nulls through as they are; a false
      // return from setVariable means the layout has no such variable.
      if (!dataBinding.setVariable(16, this.isLast)) {
         throw new IllegalStateException("The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.setVariable(8, this.data)) {
         throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.setVariable(19, this.listener)) {
         throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
