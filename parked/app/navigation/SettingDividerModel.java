package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;

/** DataBinding model for {@link R.layout#model_setting_divider} */
public final class SettingDividerModel extends com.airbnb.epoxy.j_2 implements y_2<com.airbnb.epoxy.j_2.a_2> {

  /**
   * Layout this model inflates; a model's layout is what the adapter treats as its view type.
   */
  @Override
  public final int k() {
    return R.layout.model_setting_divider;
  }

  @Override
  public final u_2 m(long id) {
    // Only the id is forwarded; the override exists so the call still returns this model type for
    // chaining.
    super.m(id);
    return this;
  }

  @Override
  public final void c(p_2 controller) {
    // The model is registered with the controller before d runs with that same controller.
    controller.addInternal(this);
    d(controller);
  }

  public final SettingDividerModel setDividers(java.lang.CharSequence[] divider) {
    // Only the array passed here is handed to o under the key "divider"; this class keeps no field
    // for it.
    o("divider", divider);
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

  /**
   * No data variables are set, so binding a fresh view writes nothing to the layout.
   */
  @Override
  public final void z(ViewDataBinding viewDataBinding) {
  }

  @Override
  public final void A(ViewDataBinding viewDataBinding, u_2 previousModel) {
    // Nothing can differ between two divider models, so only a model of another type leads to a
    // full bind.
    if (!(previousModel instanceof SettingDividerModel)) { z(viewDataBinding);return;}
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
    // Equality rests wholly on the base class, since this model adds no fields.
    if (!super.equals(obj)) {
      return false;
    }
    SettingDividerModel that = (SettingDividerModel) obj;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // With no fields to fold in, the base hash is only scaled by a fixed factor.
    result = 923521 * result;
    return result;
  }
}
