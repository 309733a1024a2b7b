/*
 * Describes a tappable settings row with a title and a click listener, bound through Android data
 * binding. Callers set the id, title and listener in builder style before adding the model, and
 * each setter calls onMutation first. A full bind writes the title, a null value and the listener.
 * A rebind against an earlier SettingNavigationModel writes only what differs. equals and hashCode
 * treat the listener by presence only, so two rows with the same title but different set listeners
 * count as equal.
 */
package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

/** DataBinding model for {@link R.layout#model_setting_navigation} */
public final class SettingNavigationModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

  public String title;

  /**
   * Holds the caller's listener inside a wrapper, or null when none was given.
   */
  public WrappedEpoxyModelClickListener listener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.model_setting_navigation;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base class turns the string into the long id, so equal strings give the same id.
   */
  public final SettingNavigationModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final SettingNavigationModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public final SettingNavigationModel listener(OnModelClickListener<SettingNavigationModel, DataBindingHolder> listener) {
    onMutation();
    // A new wrapper is made on every call, so the stored object is a different object from the one
    // passed in.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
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
    if (!binding.setVariable(32, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The layout's value variable always gets null here, and the incremental bind below never
    // writes it.
    if (!binding.setVariable(33, null)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SettingNavigationModel)) { setDataBindingVariables(binding);return;}
    SettingNavigationModel that = (SettingNavigationModel) previousModel;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      binding.setVariable(32, title);
    }
    // Listeners are compared by presence only. Going from null to set, or from set to null,
    // rebinds; two set listeners skip the write.
    if ((listener == null) != (that.listener==null)) {
      binding.setVariable(19, listener);
    }
  }

  @Override
  public final String toString() {
    // The value part always prints as null, matching what the full bind writes.
    return "SettingNavigationBindingModel_{"
        + "title=" + title
        + ", value=" + null
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingNavigationModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    SettingNavigationModel that = (SettingNavigationModel) obj;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      return false;
    }
    if ((listener == null) != (that.listener==null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (title != null ? title.hashCode() : 0);
    // The listener adds 1 when set and 0 when not, matching the presence-only check in equals.
    result = 961 * result + (listener != null ? 1 : 0);
    return result;
  }
}
