/*
 * Describes a full loading row for an Epoxy list, bound to the model_loading_full layout, with no
 * fields of its own. Because it holds no data, binding sets nothing, and two instances compare
 * equal whenever the base class says they do. setLoadingFull gives it a fixed id. addTo enables
 * the state checks that run before and after each bind.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;

/**
 * The Epoxy model 'LoadingFullBindingModel_'.
 */
public final class LoadingFullModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Even a full bind sets no variables, so rebinding against a model of another type changes
        // nothing in the view.
        if (!(previousModel instanceof LoadingFullModel)) {
            setDataBindingVariables(dataBinding);
        }
    }

    public final LoadingFullModel setLoadingFull() {
        // Gives a fixed string id, so every instance built this way gets the same id.
        id("loadingFull");
        return this;
    }

    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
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
        if (!(o instanceof LoadingFullModel)) return false;
        if (!super.equals(o)) return false;
        LoadingFullModel that = (LoadingFullModel) o;
        that.getClass();
        // With no fields to compare, equality rests only on the base class check above.
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power; the result is only a multiple of the base hash.
        int result = super.hashCode() * 923521;
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_loading_full;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadingFullBindingModel_{" +
                "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * With nothing to set, the layout is never checked for any variable.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    }
}
