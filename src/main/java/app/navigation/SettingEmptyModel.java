/*
 * Describes an empty-state row for a settings list that shows one message string through Android
 * data binding. The message is set with setMessage before the model is added to a controller, and
 * setEmpty sets the id. A full bind writes the message into the layout. A rebind against an
 * earlier SettingEmptyModel writes it only if it changed. Because equals and hashCode include
 * message, the bind hooks can detect a message that was changed after adding.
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

/** DataBinding model for {@link R.layout#model_setting_empty} */
public final class SettingEmptyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

  /**
   * Null is allowed: it binds as null and equals only another null message.
   */
  public String message;

  @Override
  public final int getDefaultLayout() {
    return R.layout.model_setting_empty;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public final SettingEmptyModel setEmpty() {
    // Only the key "empty" is handed to id; no field of this class is touched.
    id("empty");
    return this;
  }

  public final SettingEmptyModel setMessage(String message) {
    // onMutation runs before the field changes, so the write happens only after that call.
    onMutation();
    this.message = message;
    return this;
  }

  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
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
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for this id, and that is
    // turned into an exception rather than an empty view.
    if (!binding.setVariable(21, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SettingEmptyModel)) { setDataBindingVariables(binding);return;}
    SettingEmptyModel that = (SettingEmptyModel) previousModel;
    // The comparison is null-safe. For example, a previous "No items" and a current "No items"
    // skip the write, while null against "No items" writes again.
    if ((message != null) ? !message.equals(that.message) : (that.message != null)) {
      binding.setVariable(21, message);
    }
  }

  @Override
  public final String toString() {
    return "SettingEmptyBindingModel_{"
        + "message=" + message
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingEmptyModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    SettingEmptyModel that = (SettingEmptyModel) obj;
    if ((message != null) ? !message.equals(that.message) : (that.message != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // A null message adds 0 to the scaled base hash. Otherwise the message hash is added, so a
    // changed message changes the value the bind checks compare in most cases.
    result = 28629151 * result + (message != null ? message.hashCode() : 0);
    return result;
  }
}
