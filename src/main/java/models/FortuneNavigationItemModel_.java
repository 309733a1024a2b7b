/*
 * Describes a labelled row in an Epoxy list backed by a data-binding layout: a title, an untyped
 * value and an optional click listener. Setters run onMutation before writing, so changes to a
 * model already added to a controller pass Epoxy's guard. A fresh view gets all three variables;
 * rebinding over a model of this class writes only the ones that changed. Because value is any
 * Object, both equals and the partial rebind depend on that object's own equals.
 */
package models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

/**
 * The Epoxy model of the fortune top's counsellor profile row (layout
 * model_fortune_item_navigation, bound by ModelFortuneItemNavigationBinding: 32 label, 33 model,
 * 19 clickListener).
 */
public final class FortuneNavigationItemModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * There is no getter for title; a direct write skips onMutation.
     */
    public String title;
    /**
     * Compared with the object's own equals. A type without an equals override matches only
     * itself, so a new but identical instance counts as a change.
     */
    public Object value;
    public WrappedEpoxyModelClickListener listener;

    /**
     * onMutation runs before the write.
     */
    public final FortuneNavigationItemModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final Object value() {
        return value;
    }

    /**
     * Any object, including null, is accepted. The layout receives it as is.
     */
    public final FortuneNavigationItemModel_ value(Object value) {
        onMutation();
        this.value = value;
        return this;
    }

    /**
     * A null listener clears the field; each non-null call wraps the listener anew.
     */
    public final FortuneNavigationItemModel_ listener(OnModelClickListener<FortuneNavigationItemModel_, DataBindingHolder> listener) {
        onMutation();
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * Full bind of all three variables. Any id the layout lacks makes setVariable return false,
     * which is raised as IllegalStateException.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(32, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(33, this.value)) {
            throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another class gets the full bind instead.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof FortuneNavigationItemModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FortuneNavigationItemModel_ that = (FortuneNavigationItemModel_) previousModel;
        // A null-safe check: the title is written only when it differs, for example from null to a
        // string or between two different strings.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(32, this.title);
        }
        // The same null-safe check for value, relying on its equals.
        if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
            dataBinding.setVariable(33, this.value);
        }
        // Only the listener's presence is compared. Swapping one non-null listener for another
        // writes nothing.
        if ((this.listener == null) != (that.listener == null)) {
            dataBinding.setVariable(19, this.listener);
        }
    }

    /**
     * Checks the model hasn't changed between being added and being bound.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checks the bind didn't change the model.
     */
    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * super.addTo attaches the model first, then debug validation records its state for the bind
     * checks.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Layout inflated for each row of this model.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.model_fortune_item_navigation;
    }

    /**
     * Equal when the base fields, title and value match by equals and both have or both lack a
     * listener.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FortuneNavigationItemModel_)) return false;
        if (!super.equals(o)) return false;
        FortuneNavigationItemModel_ that = (FortuneNavigationItemModel_) o;
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        if (this.value != null ? !this.value.equals(that.value) : that.value != null) return false;
        return (this.listener == null) == (that.listener == null);
    }

    /**
     * Follows equals: title and value add their hashes (0 when null) and the listener adds 1 or 0,
     * so equal models hash alike.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    /**
     * Prints the three fields, followed by the base model's own string.
     */
    @Override
    public final String toString() {
        return "FortuneNavigationItemModel_{title=" + this.title + ", value=" + this.value + ", listener=" + this.listener + "}" + super.toString();
    }
}
