/*
 * Model behind a day row of the day list, holding the day's data, whether it is the top row, and
 * an optional click listener. Setters call onMutation and return this for chaining. Binding,
 * equals and hashCode treat data and topRow by value. The listener counts only as set or unset, so
 * the three methods always agree.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

import app.calendar.view.DayViewData;

/**
 * Epoxy data-binding model for one day row of the day list (layout model_day_list_cell). It binds
 * data, topRow and clickListener under keys 8, 16 and 13, written in the shape of its siblings.
 */
public final class DayListCellModel
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   /**
    * DayViewData is a data class, so equal contents count as unchanged for both diffing and
    * rebinding.
    */
   public DayViewData data;
   /**
    * Boxed: null, true and false are three distinct states for equals and for binding.
    */
   public Boolean topRow;
   public WrappedEpoxyModelClickListener clickListener;

   public final DayListCellModel setData(DayViewData data) {
      this.onMutation();
      this.data = data;
      return this;
   }

   public final DayListCellModel setTopRow(Boolean topRow) {
      this.onMutation();
      this.topRow = topRow;
      return this;
   }

   public final DayListCellModel setClickListener(OnModelClickListener<DayListCellModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
      this.onMutation();
      // The layout receives the wrapped listener under key 13, and a null listener stays null
      // instead of being wrapped.
      this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
      // With no previous model of this class, or none at all, nothing is known to be bound, so all
      // three variables are written.
      if (!(previouslyBoundModel instanceof DayListCellModel)) {
         setDataBindingVariables(dataBinding);
      } else {
         DayListCellModel that = (DayListCellModel) previouslyBoundModel;
         // For example, if the day data is equal but topRow went from true to false, only key 16
         // is rewritten.
         if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(8, this.data);
         }
         if (this.topRow != null ? !this.topRow.equals(that.topRow) : that.topRow != null) {
            dataBinding.setVariable(16, this.topRow);
         }
         // Listeners are compared only by being set or not, the same test that equals and hashCode
         // use.
         if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(13, this.clickListener);
         }
      }
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // Written in the order data, topRow, clickListener. The first variable missing from the
      // layout throws, and the later ones are left unbound.
      if (!dataBinding.setVariable(8, this.data)) {
         throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.setVariable(16, this.topRow)) {
         throw new IllegalStateException("The attribute topRow was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.setVariable(13, this.clickListener)) {
         throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.model_day_list_cell;
   }

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
   }

   /**
    * Both id overloads are overridden only to return DayListCellModel, so id can sit in a setter
    * chain.
    */
   @Override
   public final DayListCellModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final DayListCellModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DayListCellModel) || !super.equals(o)) {
         return false;
      }
      DayListCellModel that = (DayListCellModel) o;
      if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
         return false;
      } else if (this.topRow != null ? !this.topRow.equals(that.topRow) : that.topRow != null) {
         return false;
      }
      // Two models that both have a listener count as equal here even when their listeners differ.
      return (this.clickListener == null) == (that.clickListener == null);
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
      result = 31 * result + (this.topRow != null ? this.topRow.hashCode() : 0);
      // A listener adds 1 and no listener adds 0, matching equals, so equal models always hash
      // alike.
      result = 31 * result + (this.clickListener != null ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      // Debug text that includes the wrapped listener, followed by the base model's text.
      return "DayListCellBindingModel_{data=" + this.data + ", topRow=" + this.topRow + ", clickListener=" + this.clickListener + "}" + super.toString();
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
      // Throws at the given position if a setter ran during the bind.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
      // Throws at the given position if a setter ran between adding and binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind(holder);
   }
}
