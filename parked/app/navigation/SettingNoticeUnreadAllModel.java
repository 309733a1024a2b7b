package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;

import noticeunread.MarkUnreadListener;

/** DataBinding model for {@link R.layout#model_setting_notice_unread_all} */
public final class SettingNoticeUnreadAllModel extends com.airbnb.epoxy.j_2 implements y_2<com.airbnb.epoxy.j_2.a_2> {

  public q0_2 listener;

  @Override
  public final int k() {
    return R.layout.model_setting_notice_unread_all;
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

  public final SettingNoticeUnreadAllModel setMarkUnreadAll() {
    // Only the key "mark_unread_all" is handed to n; no field of this class changes.
    n("mark_unread_all");
    return this;
  }

  /**
   * The listener is wrapped in a new object on every call, so even a null argument leaves a
   * non-null field.
   */
  public final SettingNoticeUnreadAllModel setListener(MarkUnreadListener listener) {
    // r runs before the listener is replaced.
    r();
    this.listener = new q0_2<MarkUnreadListener>(listener);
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
    // The layout must declare slot 19; otherwise binding throws instead of showing a row with no
    // handler.
    if (!binding.O(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void A(ViewDataBinding binding, u_2 previousModel) {
    // Against a model of another type, the listener is bound in full.
    if (!(previousModel instanceof SettingNoticeUnreadAllModel)) { z(binding);return;}
    SettingNoticeUnreadAllModel that = (SettingNoticeUnreadAllModel) previousModel;
    // A replaced listener is rebound only if null-ness changed; another non-null wrapper keeps the
    // old one.
    if ((listener == null) != (that.listener==null)) {
      binding.O(19, listener);
    }
  }

  @Override
  public final String toString() {
    return "SettingNoticeUnreadAllBindingModel_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingNoticeUnreadAllModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    SettingNoticeUnreadAllModel that = (SettingNoticeUnreadAllModel) obj;
    // Listener null-ness is the only field this model adds to equality.
    if ((listener == null) != (that.listener==null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The hash adds 1 for a listener and 0 for none, matching equals.
    result = 28629151 * result + (listener != null ? 1 : 0);
    return result;
  }
}
