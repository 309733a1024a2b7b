package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import app.calendar.listeners.MarkUnreadListener;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.ScheduleEvent;

/**
 * Epoxy data-binding model for one schedule row. It binds isLast, data and listener under keys 16,
 * 8 and 19.
 */
public final class DayListCellScheduleModel
      extends com.airbnb.epoxy.j_2
      implements y_2<com.airbnb.epoxy.j_2.a_2>
{
   public Boolean isLast;
   public ScheduleEvent data;
   public q0_2 listener;

   /**
    * Calls r() before the write and returns this for chaining.
    */
   public final DayListCellScheduleModel setIsLast(Boolean isLast) {
      this.r();
      
      this.isLast = isLast;
      return this;
   }

   public final DayListCellScheduleModel setData(ScheduleEvent data) {
      this.r();
      
      this.data = data;
      return this;
   }

   /**
    * Wraps the given listener in a new q0_2, so two models built from the same listener still hold
    * different objects.
    */
   public final DayListCellScheduleModel setListener(MarkUnreadListener listener) {
      this.r();
      
      this.listener = new q0_2(listener);
      return this;
   }

   @Override
   public final void A(ViewDataBinding dataBinding, u_2 previouslyBoundModel) {
      // Without a previous model of this class, all three variables are bound through z.
      if (!(previouslyBoundModel instanceof DayListCellScheduleModel)) {
         z(dataBinding);
      } else {
         DayListCellScheduleModel that = (DayListCellScheduleModel) previouslyBoundModel;
         // isLast and data are bound again only when they differ from the previous model, compared
         // null-safely.
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.O(16, this.isLast);
         }

         if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.O(8, this.data);
         }

         // the listener is rebound only when it is set or cleared
         if ((this.listener == null) != (that.listener == null)) {
            dataBinding.O(19, this.listener);
         }
      }
   }

   @Override
   public final int k() {
      return R.layout.model_day_list_cell_schedule;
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
      // Contributes 1 or 0 by presence alone, so hashCode stays consistent with the null-only test
      // in equals.
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }


   @Override
   public final String toString() {
      return "DayListCellScheduleBindingModel_{isLast=" + this.isLast + ", data=" + this.data + ", listener=" + this.listener + "}" + super.toString();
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
      // Binds in the order isLast, data, listener and throws at the first one for which O returns
      // false.
      if (!dataBinding.O(16, this.isLast)) {
         throw new IllegalStateException("The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.O(8, this.data)) {
         throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.O(19, this.listener)) {
         throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
