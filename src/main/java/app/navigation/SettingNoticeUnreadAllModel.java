/*
 * Describes a single action row whose only state is a click listener, bound through Android data
 * binding. setMarkUnreadAll gives it a fixed string id and setListener stores the wrapped
 * listener, both before the model is added to a controller. A full bind writes the listener and
 * throws if the layout has no such variable. A rebind against an earlier model of this type writes
 * it only when it turns from set to unset or back. Two of these rows with equal base state and the
 * same listener presence count as equal.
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

/** DataBinding model for {@link R.layout#model_setting_notice_unread_all} */
public final class SettingNoticeUnreadAllModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

  /**
   * Wraps the caller's listener, or is null when none was set.
   */
  public WrappedEpoxyModelClickListener listener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.model_setting_notice_unread_all;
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

  public final SettingNoticeUnreadAllModel setMarkUnreadAll() {
    // Only the key "mark_unread_all" is handed to id; no field of this class changes.
    id("mark_unread_all");
    return this;
  }

  public final SettingNoticeUnreadAllModel setListener(OnModelClickListener<SettingNoticeUnreadAllModel, DataBindingHolder> listener) {
    // onMutation runs before the listener is replaced.
    onMutation();
    // A new wrapper is made per call; passing null clears the listener.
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
    // Throws if the listener was set or cleared after addTo captured the state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(19, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SettingNoticeUnreadAllModel)) { setDataBindingVariables(binding);return;}
    SettingNoticeUnreadAllModel that = (SettingNoticeUnreadAllModel) previousModel;
    // For example, a previous set listener and a current set listener skip the write, while a
    // previous null and a current set listener write it.
    if ((listener == null) != (that.listener==null)) {
      binding.setVariable(19, listener);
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
    if ((listener == null) != (that.listener==null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The hash is the scaled base hash plus 1 when a listener is set, or plus 0 otherwise.
    result = 28629151 * result + (listener != null ? 1 : 0);
    return result;
  }
}
