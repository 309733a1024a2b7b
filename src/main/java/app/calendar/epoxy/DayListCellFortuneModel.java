/*
 * Model behind a fortune row in the day list. A builder sets isLast and data through chained
 * setters, and Epoxy diffs the models with equals and hashCode. When the previously bound model is
 * of the same class, only the fields that changed are rewritten. Otherwise both fields are
 * written, and a variable missing from the layout throws. The pre-bind and post-bind hooks throw
 * if the model changes after it was added to a controller.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune;

/**
 * Epoxy data-binding model for one day fortune row of the list view. Its two fields, isLast and
 * data, go to the layout under keys 16 and 8.
 */
public final class DayListCellFortuneModel
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   /**
    * Boxed, so it can be null. A null is bound as is and compares equal only to null.
    */
   public Boolean isLast;
   /**
    * Compared with CalendarFortune.equals both for diffing and for the partial rebind, so that
    * equality decides whether the row is redrawn.
    */
   public CalendarFortune data;

   /**
    * Calls onMutation() before every write, like each setter here. Returns this so setter calls can be
    * chained.
    */
   public final DayListCellFortuneModel setIsLast(Boolean isLast) {
      this.onMutation();
      
      this.isLast = isLast;
      return this;
   }

   public final DayListCellFortuneModel setData(CalendarFortune data) {
      this.onMutation();
      
      this.data = data;
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
      // With no previous model of this class, nothing is known to be already bound, so every
      // variable is bound through z.
      if (!(previouslyBoundModel instanceof DayListCellFortuneModel)) {
         setDataBindingVariables(dataBinding);
      } else {
         DayListCellFortuneModel that = (DayListCellFortuneModel) previouslyBoundModel;
         // Only a field that differs from the previous model is bound again. A null on both sides
         // counts as equal and is skipped.
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            // For example, if the previous isLast was true and the new one is false, only key 16
            // is rewritten; key 8 is left alone when data is equal.
            dataBinding.setVariable(16, this.isLast);
         }

         // Key 8 must match the key z uses for data, or the partial and full binds would write
         // different variables.
         if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(8, this.data);
         }
      }
   }

   /**
    * The layout must declare variables for keys 16 and 8, or the full bind throws.
    */
   @Override
   public final int getDefaultLayout() {
      return R.layout.model_day_list_cell_fortune;
   }

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      // Once the model is added, the pre-bind and post-bind checks below can tell whether it
      // changed since.
      this.addWithDebugValidation(modelCollector);
   }

   /**
    * Overridden only to return this type, so id can sit in the same setter chain.
    */
   @Override
   public final DayListCellFortuneModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      // Each field is compared null-safely, matching the test A uses to pick changed fields.
      if (o == this) {
         return true;
      } else if (!(o instanceof DayListCellFortuneModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DayListCellFortuneModel that = (DayListCellFortuneModel) o;
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            return false;
         } else if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The four zero steps only scale the result: super.hashCode() is multiplied by 31^4 = 923521
      // before the fields are mixed in.
      int result = super.hashCode();
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      // Uses the same fields as equals, so equal models always get equal hashes.
      result = 31 * result + (this.isLast != null ? this.isLast.hashCode() : 0);
      // A null field adds 0, so a null isLast and Boolean.FALSE hash differently (0 against 1237),
      // just as equals tells them apart.
      result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      // Debug text: both fields, followed by the base model's text.
      return "DayListCellFortuneBindingModel_{isLast=" + this.isLast + ", data=" + this.data + "}" + super.toString();
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
      // Runs after binding, so a setter called from inside the bind is caught here.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
      // Throws at the given position if a setter ran between adding and binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // Binds in a fixed order and throws at the first variable for which O returns false. Later
      // variables are left unbound in that case.
      if (!dataBinding.setVariable(16, this.isLast)) {
         throw new IllegalStateException("The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.setVariable(8, this.data)) {
         throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
