/*
 * Describes the header row of a month grid, bound through data binding with one week variable of
 * type DayTemplate.WeekStyle. A builder sets week through the chained setter and adds the model to
 * a controller with addTo. On a reused view, only a changed week is written again. equals and
 * hashCode use that same field, and the pre- and post-bind hooks use it to detect a header changed
 * after it was added.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.template.DayTemplate;

public final class MonthHeaderModel
      extends DataBindingEpoxyModel
      implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
   /**
    * Null is allowed and is bound as null; comparisons use WeekStyle.equals.
    */
   public DayTemplate.WeekStyle week;

   /**
    * Calls onMutation() before the write and returns this for chaining.
    */
   public final MonthHeaderModel setWeek(DayTemplate.WeekStyle week) {
      this.onMutation();
      
      this.week = week;
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
      // With no previous model of this class, week is bound through setDataBindingVariables(binding), which throws if the layout
      // rejects it.
      if (!(previouslyBoundModel instanceof MonthHeaderModel)) {
         setDataBindingVariables(dataBinding);
      } else {
         MonthHeaderModel that = (MonthHeaderModel) previouslyBoundModel;
         if (this.week != null ? !this.week.equals(that.week) : that.week != null) {
            // Example: same week as the previous header skips the write; previous null and this
            // non-null writes it. The setVariable result is ignored on this path.
            dataBinding.setVariable(35, this.week);
         }
      }
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.model_month_header;
   }

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      // Adding first and then recording the state gives the bind hooks the baseline they compare
      // against.
      addWithDebugValidation(modelCollector);
   }

   @Override
   public final EpoxyModel id(long id) {
      // Declared to return EpoxyModel, so a chain that continues after id(...) needs a cast to
      // reach setWeek.
      super.id(id);
      return this;
   }

   /**
    * Equality rests on super.equals and week alone, the same field setDataBindingVariables(binding, previous) compares.
    */
   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MonthHeaderModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         MonthHeaderModel that = (MonthHeaderModel) o;
         if (this.week != null ? !this.week.equals(that.week) : that.week != null) {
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
      // With week null, every step adds 0, so the result is super.hashCode() times 31 five times,
      // that is times 28629151, wrapping on int overflow.
      result = 31 * result + (this.week != null ? this.week.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "MonthHeaderBindingModel_{week=" + this.week + "}" + super.toString();
   }

   @Override
   public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
      // Throws if setWeek ran while the header was being bound.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
      // Throws if setWeek ran between addTo and this bind, because the recorded state no longer
      // matches.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
   }
   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // Throws if setVariable returns false for key 35, the same key setDataBindingVariables(binding, previous) uses for week.
      if (!dataBinding.setVariable(35, this.week)) {
         throw new IllegalStateException("The attribute week was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
