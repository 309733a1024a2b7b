/*
 * Describes an empty spacer row for an Epoxy list, bound through data binding to the model_space
 * layout, with a single optional height. The height setter and the CharSequence id overloads
 * return this SpaceModel so calls can be chained while building it, and the setter records a
 * mutation before the change. A rebind against a previous SpaceModel pushes height only when it
 * differs. Otherwise the full bind sets it and fails if the layout lacks that variable.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;

/**
 * The Epoxy model 'SpaceBindingModel_'.
 */
public final class SpaceModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Boxed so it can be null; null is still passed to the binding and equals only another null.
     */
    public Integer height;

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SpaceModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SpaceModel that = (SpaceModel) previousModel;
        // For example, a previous height of 8 and a new one of 8 skips the set, while 8 to 16 or 8
        // to null sets it.
        if (this.height != null ? !this.height.equals(that.height) : that.height != null) {
            dataBinding.setVariable(12, this.height);
        }
    }

    @Override
    public final void handlePostBind(DataBindingHolder object, int position) {
        DataBindingHolder holder = (DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
        DataBindingHolder holder = (DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpaceModel)) return false;
        if (!super.equals(o)) return false;
        SpaceModel that = (SpaceModel) o;
        that.getClass();
        return this.height != null ? this.height.equals(that.height) : that.height == null;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. A null height adds 0, so it hashes the same as a
        // height of 0, whose Integer hashCode is 0, even though the two are not equal.
        int result = super.hashCode() * 28629151;
        result = result + (this.height != null ? this.height.hashCode() : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_space;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * These overloads narrow the return type to SpaceModel, so a chain such as
     * id("gap").height(16) compiles without a cast.
     */
    public final SpaceModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final SpaceModel id(CharSequence id, CharSequence... idParts) {
        super.id(id, idParts);
        return this;
    }

    public final SpaceModel height(Integer height) {
        // Runs before the field changes so Epoxy can detect a change made after the model was
        // added to a controller.
        onMutation();
        this.height = height;
        return this;
    }

    @Override
    public final String toString() {
        return "SpaceBindingModel_{" +
                "height=" + this.height +
                "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Uses the same binding variable id as the partial bind above; false means the layout
        // declares no such variable.
        if (!dataBinding.setVariable(12, this.height)) {
            throw new IllegalStateException("The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
