/*
 * Describes a divider row for a settings list as an Epoxy model. It names the divider layout and
 * binds no data variables, so its equality and hash come only from the base model. A caller sets
 * the id through setDividers, which builds it from the given array, then adds the model to a
 * controller. The pre- and post-bind hooks then re-check that nothing changed after adding.
 */
package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evritro.totsuura.R;

/** DataBinding model for {@link R.layout#model_setting_divider} */
public final class SettingDividerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

  @Override
  public final int getDefaultLayout() {
    return R.layout.model_setting_divider;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered with the controller before the debug validation runs with it.
    super.addTo(controller);
    // Records the model's state at add time, which the bind hooks below compare against.
    addWithDebugValidation(controller);
  }

  public final SettingDividerModel setDividers(java.lang.CharSequence[] divider) {
    // Only the array passed here is handed to id under the key "divider"; this class keeps no field
    // for it.
    id("divider", divider);
    return this;
  }

  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void handlePostBind(DataBindingHolder holder, int position) {
    // This model has no fields of its own, so only base state such as the id can make this check
    // fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
    // Only a previous model of another type leads to the full bind. A previous SettingDividerModel
    // leaves the view as it is, since there are no variables to update.
    if (!(previousModel instanceof SettingDividerModel)) { setDataBindingVariables(viewDataBinding);return;}
  }

  @Override
  public final String toString() {
    return "SettingDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingDividerModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    SettingDividerModel that = (SettingDividerModel) obj;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // With no fields of its own, the hash is just the base hash scaled by a fixed multiplier.
    result = 923521 * result;
    return result;
  }
}
