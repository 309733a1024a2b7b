package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;

/** DataBinding model for {@link R.layout#model_setting_navigation_switch} */
public final class SettingNavigationSwitchModel extends com.airbnb.epoxy.j_2 implements y_2<com.airbnb.epoxy.j_2.a_2> {

  public String title;

  /**
   * Boxed so the value may be null; it is compared by value, unlike data and listener.
   */
  public Boolean value;

  /**
   * Compared, hashed and rebound only by whether it is null.
   */
  public Object data;

  public q0_2 listener;

  @Override
  public final int k() {
    return R.layout.model_setting_navigation_switch;
  }

  @Override
  public final u_2 m(long id) {
    super.m(id);
    return this;
  }

  @Override
  public final void c(p_2 controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final void u(Object obj) {
    super.B((com.airbnb.epoxy.j_2.a_2) obj);
  }

  @Override
  public final void u(final s_2 holder) {
    super.B((com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public final void a(int position, Object obj) {
    com.airbnb.epoxy.j_2.a_2 dataBindingHolder = (com.airbnb.epoxy.j_2.a_2) obj;
    v(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, Object obj) {
    com.airbnb.epoxy.j_2.a_2 dataBindingHolder = (com.airbnb.epoxy.j_2.a_2) obj;
    v(position, "The model was changed between being added to the controller and being bound.");
  }

  /**
   * Four slots are set in a fixed order; the first one missing from the layout throws and leaves
   * the later ones unset.
   */
  @Override
  public final void z(ViewDataBinding binding) {
    if (!binding.O(32, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.O(33, value)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Slot 8 receives data as given, including null.
    if (!binding.O(8, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.O(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void A(ViewDataBinding binding, u_2 previousModel) {
    if (!(previousModel instanceof SettingNavigationSwitchModel)) { z(binding);return;}
    SettingNavigationSwitchModel that = (SettingNavigationSwitchModel) previousModel;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      binding.O(32, title);
    }
    // Comparing the value with equals means a switch going from true to false is rebound.
    if ((value != null) ? !value.equals(that.value) : (that.value != null)) {
      binding.O(33, value);
    }
    // A change from one non-null data object to another does not rebind slot 8, so the view keeps
    // the old object.
    if ((data == null) != (that.data==null)) {
      binding.O(8, data);
    }
    if ((listener == null) != (that.listener==null)) {
      binding.O(19, listener);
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
    // Like the listener, data affects equality only through whether it is null.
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
    // Null-ness alone feeds the hash, as 1 or 0, so hashes agree with equals.
    result = 31 * result + (data != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
