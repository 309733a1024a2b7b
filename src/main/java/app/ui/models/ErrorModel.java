/*
 * Describes one error row for an Epoxy list, bound through Android data binding to the model_error
 * layout, carrying a message and an optional click listener. Setters chain and record a mutation
 * before changing a field, and addTo registers the model with a controller. From then on, the
 * pre-bind and post-bind hooks require its state to stay as it was when added. On a rebind, only
 * values that differ from the previously bound ErrorModel are pushed to the binding, using the
 * same comparison rules as equals.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.res.StringResource;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * The Epoxy model 'ErrorBindingModel_'.
 */
public final class ErrorModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared with equals both for diffing and for partial rebinds; null is allowed and matches
     * only another null.
     */
    public StringResource message;
    public WrappedEpoxyModelClickListener listener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so every variable is
        // set through the full bind, which also throws if the layout lacks one.
        if (!(previousModel instanceof ErrorModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ErrorModel that = (ErrorModel) previousModel;
        // Same null-aware test as equals: null against null skips the set, while null against a
        // resource pushes null into the binding.
        if (this.message != null ? !this.message.equals(that.message) : that.message != null) {
            dataBinding.setVariable(21, this.message);
        }
        // Listeners are only compared by whether they are set.
        if ((this.listener == null) != (that.listener == null)) {
            // Only a change from set to unset, or back, reaches here, and the current value, which
            // may be null, is pushed.
            dataBinding.setVariable(19, this.listener);
        }
    }

    /**
     * Gives the fixed string id "error", so two models built this way in one controller share an
     * id.
     */
    public final ErrorModel setError() {
        id("error");
        return this;
    }

    public final ErrorModel setListener(OnModelClickListener<ErrorModel, DataBindingHolder> listener) {
        // Runs before the field changes so Epoxy can detect a change made after the model was
        // added to a controller.
        onMutation();
        // A null listener is stored as null; any other is wrapped.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final ErrorModel setMessage(StringResource message) {
        onMutation();
        this.message = message;
        return this;
    }

    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        // Both bind hooks only check that the state still matches what it was when added; the
        // values themselves are set in setDataBindingVariables.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds debug validation on top of the base add, which the later pre-bind and post-bind
        // state checks depend on.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorModel)) return false;
        // Base equality runs first, so models that differ in what the base class compares never
        // reach the field checks.
        if (!super.equals(o)) return false;
        ErrorModel that = (ErrorModel) o;
        that.getClass();
        if (this.message != null ? !this.message.equals(that.message) : that.message != null) return false;
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. For a base hash b and a message hash m with a
        // listener set, the result is (b*28629151+m)*31+1. The listener adds only 1 or 0, matching
        // equals.
        int result = super.hashCode() * 28629151;
        result = result + (this.message != null ? this.message.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_error;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "ErrorBindingModel_{" +
                "message=" + this.message +
                ", listener=" + this.listener +
                "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with that id, and that
        // mismatch fails the bind. These are the same ids, 21 and 19, used in the partial bind
        // above.
        if (!dataBinding.setVariable(21, this.message)) {
            throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(19, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
