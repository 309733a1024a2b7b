package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;

/** DataBinding model for {@link R.layout#model_setting_navigation} */
public final class SettingNavigationModel extends com.airbnb.epoxy.j_2 implements y_2<com.airbnb.epoxy.j_2.a_2> {

  public String title;

  /**
   * Listener that is compared and hashed only by whether it is null, never by identity.
   */
  public q0_2 listener;

  @Override
  public final int k() {
    return R.layout.model_setting_navigation;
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

  @Override
  public final void z(ViewDataBinding binding) {
    // Slot 32 receives the title; a false return means the layout has no such variable.
    if (!binding.O(32, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Slot 33 is always cleared to null here, and A never sets it again, so it stays null on this
    // row.
    if (!binding.O(33, null)) {
      throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Slot 19 receives the listener wrapper, which may itself be null.
    if (!binding.O(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void A(ViewDataBinding binding, u_2 previousModel) {
    if (!(previousModel instanceof SettingNavigationModel)) { z(binding);return;}
    SettingNavigationModel that = (SettingNavigationModel) previousModel;
    if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
      binding.O(32, title);
    }
    // Only a change between null and non-null rebinds; a different non-null listener leaves the
    // old one in place.
    if ((listener == null) != (that.listener==null)) {
      binding.O(19, listener);
    }
  }

  @Override
  public final String toString() {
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
    // Two models with different non-null listeners still compare equal, so swapping listeners
    // alone counts as no change.
    if ((listener == null) != (that.listener==null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (title != null ? title.hashCode() : 0);
    // Adds 1 or 0 for the listener, keeping the hash consistent with the null-only check in
    // equals.
    result = 961 * result + (listener != null ? 1 : 0);
    return result;
  }
}
