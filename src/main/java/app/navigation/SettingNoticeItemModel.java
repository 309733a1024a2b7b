/*
 * Describes one notice row in a settings list, binding a Notice and a click listener into its
 * layout through Android data binding. The caller sets the id with setId, then the notice and
 * listener, before adding the model to a controller. A full bind writes both variables. A rebind
 * against an earlier SettingNoticeItemModel writes the notice only when Notice.equals reports a
 * change, and the listener only when it goes from set to unset or back. Because equals and
 * hashCode include the notice, what Notice.equals and Notice.hashCode compare decides whether a
 * row counts as changed.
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
import com.evritro.totsuura.model.notice.Notice;

/** DataBinding model for {@link R.layout#model_setting_notice_item} */
public final class SettingNoticeItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

  /**
   * May be null; a null notice binds as null.
   */
  public Notice notice;

  public WrappedEpoxyModelClickListener listener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.model_setting_notice_item;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state that the pre- and post-bind hooks compare against.
    addWithDebugValidation(controller);
  }

  /**
   * Has the same effect as id(long), but returns this type so the setter chain keeps its type.
   */
  public final SettingNoticeItemModel setId(long id) {
    super.id(id);
    return this;
  }

  public final SettingNoticeItemModel setNotice(Notice notice) {
    // onMutation runs before the notice is replaced.
    onMutation();
    this.notice = notice;
    return this;
  }

  public final SettingNoticeItemModel setListener(OnModelClickListener<SettingNoticeItemModel, DataBindingHolder> listener) {
    onMutation();
    // Each call makes a new wrapper; a null listener is stored as null.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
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
    // Throws if the notice or the listener's presence changed after addTo, as measured by
    // hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // If the layout has no notice variable, setVariable returns false, and that surfaces as an
    // exception on the first full bind.
    if (!binding.setVariable(23, notice)) {
      throw new IllegalStateException("The attribute notice was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SettingNoticeItemModel)) { setDataBindingVariables(binding);return;}
    SettingNoticeItemModel that = (SettingNoticeItemModel) previousModel;
    // Relies on Notice.equals, so a notice equal to the previous one is not rewritten even when it
    // is a different instance.
    if ((notice != null) ? !notice.equals(that.notice) : (that.notice != null)) {
      binding.setVariable(23, notice);
    }
    if ((listener == null) != (that.listener==null)) {
      binding.setVariable(19, listener);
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
    // The notice hash goes in first, then 1 or 0 for whether a listener is set.
    result = 28629151 * result + (notice != null ? notice.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
