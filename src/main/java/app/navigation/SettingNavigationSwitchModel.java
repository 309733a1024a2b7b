/*
 * Describes a settings row with a title, a Boolean switch value, an attached data object and a
 * click listener, bound through Android data binding. Builder-style setters each call onMutation
 * before writing, and data() reads the attached object back. A full bind writes all four variables
 * and throws if the layout lacks any of them. A rebind against an earlier
 * SettingNavigationSwitchModel writes only the ones that differ. title and value are compared with
 * equals, while data and listener are compared only by whether they are set, in rebinding, equals
 * and hashCode alike.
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

/** DataBinding model for {@link R.layout#model_setting_navigation_switch} */
public final class SettingNavigationSwitchModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

  public String title;

  /**
   * This is a boxed Boolean, so null is a third state: it binds as null and equals only another
   * null.
   */
  public Boolean value;

  /**
   * Any object can be stored here; only whether it is set counts toward equality and hashing,
   * never its contents.
   */
  public Object data;

  public WrappedEpoxyModelClickListener listener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.model_setting_navigation_switch;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base class combines the string and the number into one long id, so one string can serve
   * several rows that are told apart by idPart.
   */
  public final SettingNavigationSwitchModel id(CharSequence id, long idPart) {
    super.id(id, idPart);
    return this;
  }

  public final SettingNavigationSwitchModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public final SettingNavigationSwitchModel value(Boolean value) {
    onMutation();
    this.value = value;
    return this;
  }

  public final SettingNavigationSwitchModel data(Object data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns the object last stored by data(Object), or null if none was set.
   */
  public final Object data() {
    return data;
  }

  public final SettingNavigationSwitchModel listener(OnModelClickListener<SettingNavigationSwitchModel, DataBindingHolder> listener) {
    onMutation();
    // A new wrapper is made on each call; passing null clears the listener.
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
    // Throws if state such as the title or value changed after addTo recorded it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(32, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(33, value)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SettingNavigationSwitchModel)) { setDataBindingVariables(binding);return;}
    SettingNavigationSwitchModel that = (SettingNavigationSwitchModel) previousModel;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      binding.setVariable(32, title);
    }
    // For example, a previous true and a current false rewrite the value, while a previous null
    // and a current null skip it.
    if ((value != null) ? !value.equals(that.value) : (that.value != null)) {
      binding.setVariable(33, value);
    }
    // Presence only: replacing one non-null data object with another does not rebind it.
    if ((data == null) != (that.data==null)) {
      binding.setVariable(8, data);
    }
    if ((listener == null) != (that.listener==null)) {
      binding.setVariable(19, listener);
    }
  }

  @Override
  public final String toString() {
    return "SettingNavigationSwitchBindingModel_{"
        + "title=" + title
        + ", value=" + value
        + ", data=" + data
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingNavigationSwitchModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    SettingNavigationSwitchModel that = (SettingNavigationSwitchModel) obj;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      return false;
    }
    if ((value != null) ? !value.equals(that.value) : (that.value != null)) {
      return false;
    }
    if ((data == null) != (that.data==null)) {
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
    result = 31 * result + (value != null ? value.hashCode() : 0);
    // data and listener each add 1 or 0, so their contents move neither the hash nor the bind-time
    // change checks.
    result = 31 * result + (data != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
