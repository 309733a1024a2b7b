package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;

/** DataBinding model for {@link R.layout#model_setting_empty} */
public final class SettingEmptyModel extends com.airbnb.epoxy.j_2 implements y_2<com.airbnb.epoxy.j_2.a_2> {

  public String message;

  @Override
  public final int k() {
    return R.layout.model_setting_empty;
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

  public final SettingEmptyModel setEmpty() {
    // Only the key "empty" is handed to n; no field of this class is touched.
    n("empty");
    return this;
  }

  public final SettingEmptyModel setMessage(String message) {
    // r runs before the field changes, so the write happens only after that call.
    r();
    this.message = message;
    return this;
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

  @Override
  public final void z(ViewDataBinding binding) {
    // Variable slot 21 must exist in the layout; a false return means it does not, and binding
    // fails loudly.
    if (!binding.O(21, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void A(ViewDataBinding binding, u_2 previousModel) {
    // A previous model of another type gives no basis for a diff, so every variable is rebound.
    if (!(previousModel instanceof SettingEmptyModel)) { z(binding);return;}
    SettingEmptyModel that = (SettingEmptyModel) previousModel;
    // Null-aware comparison, so a message going from text to null, or back, also counts as a
    // change.
    if ((message != null) ? !message.equals(that.message) : (that.message != null)) {
      binding.O(21, message);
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
    // Messages are compared by value, with two nulls treated as equal.
    if ((message != null) ? !message.equals(that.message) : (that.message != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // A null message adds 0, matching equals, which treats two nulls as equal.
    result = 28629151 * result + (message != null ? message.hashCode() : 0);
    return result;
  }
}
