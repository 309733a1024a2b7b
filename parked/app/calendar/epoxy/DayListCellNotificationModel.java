/*
 * Describes one day-list row, bound through Android data binding, whose layout receives an isLast
 * flag and a StringResource title. A builder sets both through the chained setters and hands the
 * model to an EpoxyController with addTo. When a view is bound, setDataBindingVariables(binding,
 * previous) either writes every variable or only those that differ from the model last bound to
 * that view. equals and hashCode cover the same two fields, and the pre- and post-bind hooks use
 * that state to detect a model changed after it was added.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.res.StringResource;

public final class DayListCellNotificationModel
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   /**
    * Boxed, so null is a legal value; it is handed to the layout as null and compared null-safely
    * everywhere below.
    */
   public Boolean isLast;
   public StringResource title;

   /**
    * Calls onMutation() before the write and returns this so calls can be chained.
    */
   public final DayListCellNotificationModel setIsLast(Boolean isLast) {
      this.onMutation();
      this.isLast = isLast;
      return this;
   }

   public final DayListCellNotificationModel setTitle(StringResource title) {
      this.onMutation();
      this.title = title;
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
      if (!(previouslyBoundModel instanceof DayListCellNotificationModel)) {
         setDataBindingVariables(dataBinding);
      } else {
         DayListCellNotificationModel that = (DayListCellNotificationModel) previouslyBoundModel;
         // Null counts as a value: true then true skips the write, while true then null writes
         // null under key 16. The setVariable result is ignored here, unlike in the full bind.
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.setVariable(16, this.isLast);
         }

         if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(32, this.title);
         }
      }
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.model_day_list_cell_notification;
   }


   @Override
   public final void addTo(EpoxyController modelCollector) {
      // The model goes into the controller first; addWithDebugValidation then records the state
      // that handlePreBind and handlePostBind later check against.
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
   }

   @Override
   public final DayListCellNotificationModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DayListCellNotificationModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DayListCellNotificationModel that = (DayListCellNotificationModel) o;
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            return false;
         } else if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      // With isLast and title both null, every step adds 0, so the result is super.hashCode()
      // times 31 six times, that is times 887503681, wrapping on int overflow.
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + (this.isLast != null ? this.isLast.hashCode() : 0);
      result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "DayListCellNotificationBindingModel_{isLast=" + this.isLast + ", title=" + this.title + "}" + super.toString();
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // title is tried only after isLast succeeds. A false return means the layout has no such
      // variable, and it is reported as IllegalStateException.
      if (!dataBinding.setVariable(16, this.isLast)) {
         throw new IllegalStateException("The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.setVariable(32, this.title)) {
         throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
