package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.template.DayTemplate;

/**
 * Epoxy data-binding model for the header row of a month. It has one field, week, bound under key
 * 35.
 */
public final class MonthHeaderModel
      extends com.airbnb.epoxy.j_2
      implements y_2<com.airbnb.epoxy.j_2.a_2>
{
   public DayTemplate.WeekStyle week;

   /**
    * Calls r() before the write and returns this for chaining.
    */
   public final MonthHeaderModel setWeek(DayTemplate.WeekStyle week) {
      this.r();
      
      this.week = week;
      return this;
   }

   @Override
   public final void A(ViewDataBinding dataBinding, u_2 previouslyBoundModel) {
      // With no previous model of this class, week is bound through z, which throws if the layout
      // rejects it.
      if (!(previouslyBoundModel instanceof MonthHeaderModel)) {
         z(dataBinding);
      } else {
         MonthHeaderModel that = (MonthHeaderModel) previouslyBoundModel;
         // week is bound again only when it differs from the previous value. Two nulls count as
         // the same.
         if (this.week != null ? !this.week.equals(that.week) : that.week != null) {
            dataBinding.O(35, this.week);
         }
      }
   }

   @Override
   public final int k() {
      return R.layout.model_month_header;
   }

   @Override
   public final void c(p_2 modelCollector) {
      modelCollector.addInternal(this);
      this.d(modelCollector);
   }

   @Override
   public final u_2 m(long id) {
      super.m(id);
      return this;
   }

   /**
    * Equality rests on super.equals and week alone, the same field A compares.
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
      // super.hashCode() is scaled by 31^4 = 923521 through the four zero steps before week's
      // hash, or 0 for null, is added.
      int result = super.hashCode();
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + (this.week != null ? this.week.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "MonthHeaderBindingModel_{week=" + this.week + "}" + super.toString();
   }

   @Override
   public final void a(int i, Object object) {
      this.v(i, "The model was changed during the bind call.");
   }

   @Override
   public final void b(int i, Object object) {
      this.v(i, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void u(Object object) {
      super.B((com.airbnb.epoxy.j_2.a_2) object);
   }

   @Override
   public final void u(s_2 holder) {
      super.B((com.airbnb.epoxy.j_2.a_2) holder);
   }

   @Override
   public final void z(ViewDataBinding dataBinding) {
      // Throws if O returns false for key 35, the same key A uses for week.
      if (!dataBinding.O(35, this.week)) {
         throw new IllegalStateException("The attribute week was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
