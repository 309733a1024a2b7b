/*
 * Epoxy data-binding model for one settings row holding a title, a checked state, a click listener
 * and a checked-change listener. Chained setters record each change through onMutation, and
 * setDataBindingVariables pushes the four values into the layout binding, either all at once or,
 * when the previous model is of this type, only those that differ. equals and hashCode compare
 * title and checked by value but the listeners only by whether they are set, and these decide
 * whether Epoxy treats two models as the same.
 */
package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

public final class SettingSwitchModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public String title;

    public Boolean checked;

    /**
     * Both listeners are held wrapped in Epoxy's adapter types, which the setters build from the
     * caller's listener.
     */
    public WrappedEpoxyModelClickListener listener;

    public WrappedEpoxyModelCheckedChangeListener changeListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // With no previous model of this type to diff against, every variable is set and checked
        // against the layout.
        if (!(previouslyBoundModel instanceof SettingSwitchModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SettingSwitchModel previous = (SettingSwitchModel) previouslyBoundModel;
        if (title != null ? !title.equals(previous.title) : previous.title != null) {
            // Variable id 32 here must match the id used for title in the full overload below; the
            // same holds for 7, 19 and 6.
            binding.setVariable(32, title);
        }
        if (checked != null ? !checked.equals(previous.checked) : previous.checked != null) {
            binding.setVariable(7, checked);
        }
        // listeners are only compared by presence
        if ((listener == null) != (previous.listener == null)) {
            binding.setVariable(19, listener);
        }
        if ((changeListener == null) != (previous.changeListener == null)) {
            binding.setVariable(6, changeListener);
        }
    }

    public final SettingSwitchModel changeListener(OnModelCheckedChangeListener<SettingSwitchModel, DataBindingHolder> checkedChangeListener) {
        // Each setter calls onMutation before writing, the hook Epoxy uses to catch changes made
        // after the model was added.
        onMutation();
        changeListener = new WrappedEpoxyModelCheckedChangeListener<>(checkedChangeListener);
        return this;
    }

    public final SettingSwitchModel checked(Boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public final SettingSwitchModel id(long id) {
        super.id(id);
        return this;
    }

    public final SettingSwitchModel listener(OnModelClickListener<SettingSwitchModel, DataBindingHolder> clickListener) {
        onMutation();
        // A null click listener clears the field, which equals and the diff treat as different
        // from any set listener.
        listener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    public final SettingSwitchModel title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        // Compares against the hashCode recorded when the model was added, so a setter called
        // during binding fails this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state once it is added, which the pre- and
        // post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SettingSwitchModel)) {
            return false;
        }
        // super.equals compares Epoxy's base model state, such as the id, before this row's own
        // fields.
        if (!super.equals(other)) {
            return false;
        }
        SettingSwitchModel that = (SettingSwitchModel) other;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
            return false;
        }
        // Two models that each have some click listener are equal even when the listeners differ.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (changeListener == null) == (that.changeListener == null);
    }

    @Override
    public final int hashCode() {
        // 31^5
        int result = super.hashCode() * 28629151;
        // The base hash is multiplied by 31 once for each field that follows, like a chained
        // 31*h+x; each listener adds only 0 or 1, matching equals.
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        return ((result + (checked != null ? checked.hashCode() : 0)) * 31 + (listener != null ? 1 : 0)) * 31
                + (changeListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_setting_switch;
    }

    @Override
    public final SettingSwitchModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SettingSwitchBindingModel_{title=" + title + ", checked=" + checked + ", listener=" + listener
                + ", changeListener=" + changeListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, which is turned
        // into an exception naming the missing attribute.
        if (!binding.setVariable(32, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(7, checked)) {
            throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(19, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(6, changeListener)) {
            throw new IllegalStateException("The attribute changeListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
