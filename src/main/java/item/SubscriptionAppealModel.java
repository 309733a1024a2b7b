/*
 * Describes one row of an Epoxy list backed by a data-binding layout: the page data plus two
 * optional click listeners. Callers configure it through chained setters, and each setter calls
 * onMutation, Epoxy's guard against changing a model after it has been added. When bound, the
 * model writes its values into the layout's binding variables. It writes all of them at once, or
 * only those that differ when it is rebound over an earlier model of the same class. equals and
 * hashCode give Epoxy's diffing the same notion of change that this partial rebind uses.
 */
package item;

import androidx.databinding.ViewDataBinding;

import app.subscription.appeal.SubscriptionAppealViewData;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

/**
 * The Epoxy model of one subscription appeal page (layout model_subscription_appeal, bound by
 * app.binding.SubscriptionBindingImpl): variable 8 is the page data, 20 the primary (lucky) click,
 * 4 the secondary (affinity) click.
 */
public final class SubscriptionAppealModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Writing the field directly skips onMutation's check; the data(...) setter runs it.
     */
    public SubscriptionAppealViewData data;
    /**
     * Null when no primary listener is set; otherwise it wraps the caller's OnModelClickListener.
     */
    public WrappedEpoxyModelClickListener onPrimaryClick;
    public WrappedEpoxyModelClickListener onSecondaryClick;

    /**
     * Called with the model earlier bound to this view. A previous model of another class gets a
     * full bind instead.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SubscriptionAppealModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SubscriptionAppealModel that = (SubscriptionAppealModel) previousModel;
        // A null-safe comparison: data is rewritten only when it changes by equals, for example
        // from null to a value or between two unequal values.
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(8, this.data);
        }
        // Only a change between set and unset rewrites the listener variable. One non-null
        // listener replacing another counts as no change, as it does in equals.
        if ((this.onPrimaryClick == null) != (that.onPrimaryClick == null)) {
            dataBinding.setVariable(20, this.onPrimaryClick);
        }
        if ((this.onSecondaryClick == null) != (that.onSecondaryClick == null)) {
            dataBinding.setVariable(4, this.onSecondaryClick);
        }
    }

    /**
     * onMutation runs before the write, so its check sees the model as it was.
     */
    public final SubscriptionAppealModel data(SubscriptionAppealViewData data) {
        onMutation();
        this.data = data;
        return this;
    }

    public final SubscriptionAppealViewData data() {
        return this.data;
    }

    /**
     * A null listener clears the field. A non-null one is wrapped anew, so every call yields a new
     * wrapper object.
     */
    public final SubscriptionAppealModel onPrimaryClick(OnModelClickListener<SubscriptionAppealModel, DataBindingHolder> listener) {
        onMutation();
        this.onPrimaryClick = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * Same as onPrimaryClick, for the secondary listener.
     */
    public final SubscriptionAppealModel onSecondaryClick(OnModelClickListener<SubscriptionAppealModel, DataBindingHolder> listener) {
        onMutation();
        this.onSecondaryClick = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * After binding, checks that the model wasn't changed during the bind.
     */
    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, checks that the model hasn't changed since the controller took it.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * addWithDebugValidation runs after super.addTo, so the pre-bind and post-bind checks have a
     * recorded state to compare against.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Models match only when the base fields match, data is equal and each listener is present or
     * absent in both.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubscriptionAppealModel)) return false;
        if (!super.equals(o)) return false;
        SubscriptionAppealModel that = (SubscriptionAppealModel) o;
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) return false;
        if ((this.onPrimaryClick == null) != (that.onPrimaryClick == null)) return false;
        return (this.onSecondaryClick == null) == (that.onSecondaryClick == null);
    }

    /**
     * Follows equals: data adds its own hash, and each listener adds only 1 or 0, so equal models
     * hash alike.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.onPrimaryClick != null ? 1 : 0);
        result = 31 * result + (this.onSecondaryClick != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_subscription_appeal;
    }

    /**
     * Prints the three fields, followed by the base model's own string.
     */
    @Override
    public final String toString() {
        return "SubscriptionAppealBindingModel_{" +
                "data=" + this.data +
                ", onPrimaryClick=" + this.onPrimaryClick +
                ", onSecondaryClick=" + this.onSecondaryClick +
                "}" + super.toString();
    }

    /**
     * Full bind. setVariable returns false when the layout has no variable with that id, and that
     * becomes IllegalStateException, so a layout missing any of the three variables fails on the
     * first bind.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(8, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(20, this.onPrimaryClick)) {
            throw new IllegalStateException("The attribute onPrimaryClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(4, this.onSecondaryClick)) {
            throw new IllegalStateException("The attribute onSecondaryClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
