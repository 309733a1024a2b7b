package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.res.StringResource;

/**
 * Epoxy data-binding model for one notification row. It binds isLast under key 16 and title under
 * key 32.
 */
public final class DayListCellNotificationModel
      extends com.airbnb.epoxy.j_2
      implements y_2<com.airbnb.epoxy.j_2.a_2>
{
   public Boolean isLast;
   public StringResource title;

   /**
    * Calls r() before the write and returns this so calls can be chained.
    */
   public final DayListCellNotificationModel setIsLast(Boolean isLast) {
      this.r();
      this.isLast = isLast;
      return this;
   }

   public final DayListCellNotificationModel setTitle(StringResource title) {
      this.r();
      this.title = title;
      return this;
   }

   @Override
   public final void A(ViewDataBinding dataBinding, u_2 previouslyBoundModel) {
      // A previous model of another class, or none, forces a full bind through z, because no field
      // of it can be reused.
      if (!(previouslyBoundModel instanceof DayListCellNotificationModel)) {
         z(dataBinding);
      } else {
         DayListCellNotificationModel that = (DayListCellNotificationModel) previouslyBoundModel;
         // Each field is bound again only when it differs from the previous model. Two nulls count
         // as equal.
         if (this.isLast != null ? !this.isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.O(16, this.isLast);
         }

         // Key 32 has to agree with the key z binds title to.
         if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            dataBinding.O(32, this.title);
         }
      }
   }

   @Override
   public final int k() {
      return R.layout.model_day_list_cell_notification;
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
      // The field tests mirror those in A. A change that equals misses would also be missed by the
      // partial rebind.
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
      // super.hashCode() is scaled by 31^4 = 923521 through the four zero steps before isLast and
      // title are mixed in.
      int result = super.hashCode();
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
      // Throws at the first variable for which O returns false. title is not bound if isLast
      // fails.
      if (!dataBinding.O(16, this.isLast)) {
         throw new IllegalStateException("The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!dataBinding.O(32, this.title)) {
         throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }
}
