/*
 * Epoxy list item that shows a description string through data binding. The text setter calls
 * onMutation, and the pre- and post-bind hooks check that the model was not changed after being
 * added to a controller. Partial rebinding, equals and hashCode all compare the text by value, so
 * an equal string is not rebound.
 */
package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;

public final class SettingDescriptionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Text bound into the layout; may be null.
     */
    public String text;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SettingDescriptionModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingDescriptionModel settingDescriptionModel = (SettingDescriptionModel) previousModel;
        String currentText = this.text;
        String previousText = settingDescriptionModel.text;
        // Rebinds only when the text differs by value, null matching null; example: previous and
        // current both equal to hello skip the call.
        if (currentText != null) {
            if (currentText.equals(previousText)) {
                return;
            }
        } else if (previousText == null) {
            return;
        }
        viewDataBinding.setVariable(30, this.text);
    }

    public final SettingDescriptionModel withDefaultId() {
        // The fixed id description gives this row the same identity on every controller build.
        id("description");
        return this;
    }

    public final SettingDescriptionModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final SettingDescriptionModel text(String text) {
        // onMutation lets the base class catch changes made after the model was added.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingDescriptionModel) || !super.equals(obj)) {
            return false;
        }
        SettingDescriptionModel settingDescriptionModel = (SettingDescriptionModel) obj;
        String currentText = this.text;
        String otherText = settingDescriptionModel.text;
        // Null-safe value comparison, so two models with null text are equal if the base fields
        // match.
        return currentText == null ? otherText == null : currentText.equals(otherText);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_setting_description;
    }

    @Override
    public final int hashCode() {
        // Example: a base hash of 2 and null text give 2 * 28629151 + 0 = 57258302.
        int result = super.hashCode() * 28629151;
        String currentText = this.text;
        return result + (currentText != null ? currentText.hashCode() : 0);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SettingDescriptionBindingModel_{text=" + this.text + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // false from setVariable means the layout declares no matching variable, reported as an
        // exception naming the text attribute.
        if (viewDataBinding.setVariable(30, this.text)) {
            return;
        }
        throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
}
