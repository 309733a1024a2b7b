/*
 * Epoxy list item for the add-custom-notification row, binding one click listener into its
 * data-binding layout. Setters call onMutation, and handlePreBind and handlePostBind check that
 * the model was not changed after being added. Equality, hashing and partial rebinding treat the
 * listener only as present or absent, so replacing one listener with another is not seen as a
 * change.
 */
package app.navigation;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.evritro.totsuura.R;

public final class SettingCustomNotificationAddModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Wraps the caller's OnModelClickListener; null when none was given.
     */
    public WrappedEpoxyModelClickListener listener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a previous model of the same type there is nothing to compare against, so the
        // full binding runs.
        if (!(previousModel instanceof SettingCustomNotificationAddModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingCustomNotificationAddModel settingCustomNotificationAddModel = (SettingCustomNotificationAddModel) previousModel;
        WrappedEpoxyModelClickListener currentListener = this.listener;
        boolean same = true;
        boolean isNull = currentListener == null;
        WrappedEpoxyModelClickListener previousListener = settingCustomNotificationAddModel.listener;
        // Only nullness is compared: two different non-null listeners count as the same, and the
        // new one is not pushed to the view.
        if (isNull != (previousListener == null)) {
            same = false;
        }
        if (same) {
            return;
        }
        viewDataBinding.setVariable(19, currentListener);
    }

    public final SettingCustomNotificationAddModel withDefaultId() {
        // The fixed id add gives this row the same identity on every controller build.
        id("add");
        return this;
    }

    public final SettingCustomNotificationAddModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final SettingCustomNotificationAddModel listener(OnModelClickListener<SettingCustomNotificationAddModel, DataBindingEpoxyModel.DataBindingHolder> productClickHandler) {
        // onMutation lets the base class check that the model is not being changed after it was
        // added to a controller.
        onMutation();
        this.listener = productClickHandler == null ? null : new WrappedEpoxyModelClickListener<>(productClickHandler);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model with debug validation so the state captured now can be checked in
        // handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingCustomNotificationAddModel) || !super.equals(obj)) {
            return false;
        }
        SettingCustomNotificationAddModel settingCustomNotificationAddModel = (SettingCustomNotificationAddModel) obj;
        return (this.listener == null) == (settingCustomNotificationAddModel.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.model_setting_custom_notification_add;
    }

    @Override
    public final int hashCode() {
        // The listener adds only 0 or 1; example: a base hash of 1 with a listener gives 28629151
        // + 1 = 28629152.
        return (super.hashCode() * 28629151) + (this.listener == null ? 0 : 1);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SettingCustomNotificationAddBindingModel_{listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no such variable, which is turned into an
        // exception naming the listener attribute.
        if (viewDataBinding.setVariable(19, this.listener)) {
            return;
        }
        throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
}
