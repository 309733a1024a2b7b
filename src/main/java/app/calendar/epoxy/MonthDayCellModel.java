/*
 * Describes one day cell of a month grid, bound through data binding with six variables: a
 * MonthTemplate, the day's DayViewData, two selection flags, the selected LocalDate and a wrapped
 * click listener. A builder fills the fields through chained setters and adds the model to an
 * EpoxyController with addTo. When a view is bound, setDataBindingVariables(binding, previous)
 * rewrites only the fields that differ from the model last bound to that view, and otherwise
 * delegates to the full bind. equals and hashCode cover the same six fields, and the pre- and
 * post-bind hooks use that state to detect a cell changed after it was added.
 */
package app.calendar.epoxy;

import androidx.databinding.ViewDataBinding;

import app.calendar.view.DayViewData;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.template.MonthTemplate;

import java.time.LocalDate;

public final class MonthDayCellModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared with MonthTemplate.equals, so whether a new template object triggers a rebind
     * depends on that method.
     */
    public MonthTemplate monthTemplate;

    /**
     * Compared with DayViewData.equals in both equals and the partial rebind.
     */
    public DayViewData data;

    /**
     * A boxed flag, so null is allowed and is bound as null; it is compared apart from
     * isInSelected, and each flag is rebound on its own.
     */
    public Boolean isSelected;

    public Boolean isInSelected;

    /**
     * LocalDate equality is by date value, so a new LocalDate for the same day as before counts as
     * unchanged.
     */
    public LocalDate selectedDay;

    public WrappedEpoxyModelClickListener listener;

    /**
     * Each setter calls onMutation() before its write and returns this, so a cell can be configured in one
     * chain.
     */
    public final MonthDayCellModel setMonthTemplate(MonthTemplate monthTemplate) {
        this.onMutation();

        this.monthTemplate = monthTemplate;
        return this;
    }

    public final MonthDayCellModel setData(DayViewData data) {
        this.onMutation();

        this.data = data;
        return this;
    }

    public final MonthDayCellModel setIsSelected(Boolean isSelected) {
        this.onMutation();

        this.isSelected = isSelected;
        return this;
    }

    public final MonthDayCellModel setIsInSelected(Boolean isInSelected) {
        this.onMutation();

        this.isInSelected = isInSelected;
        return this;
    }

    public final MonthDayCellModel setSelectedDay(LocalDate selectedDay) {
        this.onMutation();

        this.selectedDay = selectedDay;
        return this;
    }

    /**
     * Stores a new WrappedEpoxyModelClickListener wrapper around the listener on every call, never the listener object
     * itself.
     */
    public final MonthDayCellModel setListener(OnModelClickListener<MonthDayCellModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        this.onMutation();

        // A null argument clears the listener, which the partial rebind treats as a change
        // whenever the previous model had one.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }


    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
        // A previous model of another class, or none, means nothing can be reused, so all six
        // variables go through setDataBindingVariables(binding).
        if (!(previouslyBoundModel instanceof MonthDayCellModel)) {
            setDataBindingVariables(dataBinding);
        } else {
            MonthDayCellModel that = (MonthDayCellModel) previouslyBoundModel;
            if (this.monthTemplate != null ? !this.monthTemplate.equals(that.monthTemplate) : that.monthTemplate != null) {
                // Each key used here must equal the one setDataBindingVariables(binding) uses for the same field. A mismatch
                // would make the partial and full binds write different variables.
                dataBinding.setVariable(22, this.monthTemplate);
            }

            if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
                // Bound under key 8, the same key the full bind uses for data.
                dataBinding.setVariable(8, this.data);
            }

            if (this.isSelected != null ? !this.isSelected.equals(that.isSelected) : that.isSelected != null) {
                // Example: previous isSelected false and this false skips the write; previous
                // false and this true writes true; previous null and this false writes false.
                dataBinding.setVariable(18, this.isSelected);
            }

            if (this.isInSelected != null ? !this.isInSelected.equals(that.isInSelected) : that.isInSelected != null) {
                dataBinding.setVariable(15, this.isInSelected);
            }

            if (this.selectedDay != null ? !this.selectedDay.equals(that.selectedDay) : that.selectedDay != null) {
                // Example: previous day and this day are equal dates, so nothing is written even
                // when the LocalDate objects differ.
                dataBinding.setVariable(26, this.selectedDay);
            }

            // the listener is rebound only when it is set or cleared
            if ((this.listener == null) != (that.listener == null)) {
                dataBinding.setVariable(19, this.listener);
            }
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_month_day_cell;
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
        // Declared to return EpoxyModel rather than MonthDayCellModel, so a chain that continues
        // after id(...) needs a cast to reach this class's setters.
        super.id(id);
        return this;
    }

    /**
     * Field order and tests mirror setDataBindingVariables(binding, previous). A field left out here would also be treated as unchanged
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
        // With all six fields null, every step adds 0, so the result is super.hashCode()
        // multiplied by 31 ten times, wrapping on int overflow.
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
        // Adds 1 for a present listener and 0 for none, matching equals, which ignores which
        // listener is held.
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MonthDayCellBindingModel_{monthTemplate=" + this.monthTemplate + ", data=" + this.data + ", isSelected=" + this.isSelected + ", isInSelected=" + this.isInSelected + ", selectedDay=" + this.selectedDay + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
        // Throws if a setter ran while the cell was being bound, since the state recorded at addTo
        // no longer matches.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
        // Throws if the cell was changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * Binds in declaration order and throws at the first variable for which setVariable returns false. The
     * variables after it stay unbound.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Nulls are passed to setVariable as they are, so a cell with unset fields still binds as
        // long as the layout declares every variable.
        if (!dataBinding.setVariable(22, this.monthTemplate)) {
            throw new IllegalStateException("The attribute monthTemplate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(8, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(18, this.isSelected)) {
            throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(15, this.isInSelected)) {
            throw new IllegalStateException("The attribute isInSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(26, this.selectedDay)) {
            throw new IllegalStateException("The attribute selectedDay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
