package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import app.calendar.view.DayViewData;
import app.ui.listeners.DispatchListener;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.template.MonthTemplate;

import j$.time.LocalDate;

/**
 * Epoxy data-binding model for one day cell of a month grid. It binds six variables under keys 22,
 * 8, 18, 15, 26 and 19.
 */
public final class MonthDayCellModel
        extends com.airbnb.epoxy.j_2
        implements y_2<com.airbnb.epoxy.j_2.a_2> {
    public MonthTemplate monthTemplate;

    public DayViewData data;

    public Boolean isSelected;

    public Boolean isInSelected;

    public LocalDate selectedDay;

    public q0_2 listener;

    /**
     * Each setter calls r() before its write and returns this, so a cell can be configured in one
     * chain.
     */
    public final MonthDayCellModel setMonthTemplate(MonthTemplate monthTemplate) {
        this.r();

        this.monthTemplate = monthTemplate;
        return this;
    }

    public final MonthDayCellModel setData(DayViewData data) {
        this.r();

        this.data = data;
        return this;
    }

    public final MonthDayCellModel setIsSelected(Boolean isSelected) {
        this.r();

        this.isSelected = isSelected;
        return this;
    }

    public final MonthDayCellModel setIsInSelected(Boolean isInSelected) {
        this.r();

        this.isInSelected = isInSelected;
        return this;
    }

    public final MonthDayCellModel setSelectedDay(LocalDate selectedDay) {
        this.r();

        this.selectedDay = selectedDay;
        return this;
    }

    /**
     * Stores a new q0_2 wrapper around the listener on every call, never the listener object
     * itself.
     */
    public final MonthDayCellModel setListener(DispatchListener listener) {
        this.r();

        this.listener = new q0_2(listener);
        return this;
    }


    @Override
    public final void A(ViewDataBinding dataBinding, u_2 previouslyBoundModel) {
        // A previous model of another class, or none, means nothing can be reused, so all six
        // variables go through z.
        if (!(previouslyBoundModel instanceof MonthDayCellModel)) {
            z(dataBinding);
        } else {
            MonthDayCellModel that = (MonthDayCellModel) previouslyBoundModel;
            // Each value field is bound again only if it differs from the previous model. null on
            // both sides counts as unchanged. Changing the selection, for example, rebinds
            // isSelected, isInSelected or selectedDay without touching monthTemplate or data.
            if (this.monthTemplate != null ? !this.monthTemplate.equals(that.monthTemplate) : that.monthTemplate != null) {
                // Each key used here must equal the one z uses for the same field. A mismatch
                // would make the partial and full binds write different variables.
                dataBinding.O(22, this.monthTemplate);
            }

            if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
                dataBinding.O(8, this.data);
            }

            if (this.isSelected != null ? !this.isSelected.equals(that.isSelected) : that.isSelected != null) {
                dataBinding.O(18, this.isSelected);
            }

            if (this.isInSelected != null ? !this.isInSelected.equals(that.isInSelected) : that.isInSelected != null) {
                dataBinding.O(15, this.isInSelected);
            }

            if (this.selectedDay != null ? !this.selectedDay.equals(that.selectedDay) : that.selectedDay != null) {
                dataBinding.O(26, this.selectedDay);
            }

            // the listener is rebound only when it is set or cleared
            if ((this.listener == null) != (that.listener == null)) {
                dataBinding.O(19, this.listener);
            }
        }
    }

    @Override
    public final int k() {
        return R.layout.model_month_day_cell;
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
     * Field order and tests mirror A. A field left out here would also be treated as unchanged
     * when deciding what to rebind.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MonthDayCellModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MonthDayCellModel that = (MonthDayCellModel) o;
            if (this.monthTemplate != null ? !this.monthTemplate.equals(that.monthTemplate) : that.monthTemplate != null) {
                return false;
            } else if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
                return false;
            } else if (this.isSelected != null ? !this.isSelected.equals(that.isSelected) : that.isSelected != null) {
                return false;
            } else if (this.isInSelected != null ? !this.isInSelected.equals(that.isInSelected) : that.isInSelected != null) {
                return false;
            } else if (this.selectedDay != null ? !this.selectedDay.equals(that.selectedDay) : that.selectedDay != null) {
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
        // super.hashCode() is scaled by 31^4 = 923521 through the four zero steps. Then five value
        // fields and a 1 or 0 for the listener's presence are mixed in, keeping the hash
        // consistent with equals.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.monthTemplate != null ? this.monthTemplate.hashCode() : 0);
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.isSelected != null ? this.isSelected.hashCode() : 0);
        result = 31 * result + (this.isInSelected != null ? this.isInSelected.hashCode() : 0);
        result = 31 * result + (this.selectedDay != null ? this.selectedDay.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the listener wrapper as it stands, not the listener passed to setListener.
        return "MonthDayCellBindingModel_{monthTemplate=" + this.monthTemplate + ", data=" + this.data + ", isSelected=" + this.isSelected + ", isInSelected=" + this.isInSelected + ", selectedDay=" + this.selectedDay + ", listener=" + this.listener + "}" + super.toString();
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

    /**
     * Binds in declaration order and throws at the first variable for which O returns false. The
     * variables after it stay unbound.
     */
    @Override
    public final void z(ViewDataBinding dataBinding) {
        if (!dataBinding.O(22, this.monthTemplate)) {
            throw new IllegalStateException("The attribute monthTemplate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.O(8, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.O(18, this.isSelected)) {
            throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.O(15, this.isInSelected)) {
            throw new IllegalStateException("The attribute isInSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.O(26, this.selectedDay)) {
            throw new IllegalStateException("The attribute selectedDay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.O(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
