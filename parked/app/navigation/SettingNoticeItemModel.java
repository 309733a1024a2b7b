package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notice.Notice;

import ui.NoticeClickListener;

/** DataBinding model for {@link R.layout#model_setting_notice_item} */
public final class SettingNoticeItemModel extends com.airbnb.epoxy.j_2 implements y_2<com.airbnb.epoxy.j_2.a_2> {

  public Notice notice;

  public q0_2 listener;

  @Override
  public final int k() {
    return R.layout.model_setting_notice_item;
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

  /**
   * Unlike m, this returns the concrete type, so chained setters keep their types.
   */
  public final SettingNoticeItemModel setId(long id) {
    super.m(id);
    return this;
  }

  public final SettingNoticeItemModel setNotice(Notice notice) {
    // r runs before the notice is replaced.
    r();
    this.notice = notice;
    return this;
  }

  public final SettingNoticeItemModel setListener(NoticeClickListener listener) {
    r();
    // Each call makes a new wrapper; a null listener still gives a non-null wrapper, so slot 19 is
    // never null after this.
    this.listener = new q0_2<NoticeClickListener>(listener);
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
    // Slot 23 receives the notice; a false return means the layout lacks that variable.
    if (!binding.O(23, notice)) {
      throw new IllegalStateException("The attribute notice was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.O(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void A(ViewDataBinding binding, u_2 previousModel) {
    if (!(previousModel instanceof SettingNoticeItemModel)) { z(binding);return;}
    SettingNoticeItemModel that = (SettingNoticeItemModel) previousModel;
    // Rebinding depends on Notice.equals; a notice equal to the old one leaves the view as it was.
    if ((notice != null) ? !notice.equals(that.notice) : (that.notice != null)) {
      binding.O(23, notice);
    }
    // A new listener with the same null-ness does not rebind slot 19.
    if ((listener == null) != (that.listener==null)) {
      binding.O(19, listener);
    }
  }

  @Override
  public final String toString() {
    return "SettingNoticeItemBindingModel_{"
        + "notice=" + notice
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SettingNoticeItemModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    SettingNoticeItemModel that = (SettingNoticeItemModel) obj;
    // Notices are compared with equals, with two nulls treated as equal.
    if ((notice != null) ? !notice.equals(that.notice) : (that.notice != null)) {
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
    // A null notice adds 0, matching equals.
    result = 28629151 * result + (notice != null ? notice.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
