/*
 * Binds a settings screen to a RepeatSettingsViewModel; the screen has two included checkable rows
 * separated by an included divider. The view model's enabledState flow is registered as local
 * field 0. The first row is checked when the state is not true, and the second row gets the raw
 * state. Dirty bit 1 marks a flow change, 2 a new view model and 4 a full invalidation.
 * executeBindings flushes the three included bindings, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach them. Row clicks end in onClick, which sets the loading flag of
 * dayToggle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickHandler;
import app.setting.repeat.RepeatSettingsViewModel;

import com.evritro.totsuura.R;

import kotlinx.coroutines.flow.StateFlow;

public final class RepeatSettingsBinding extends RepeatSettingsBindingBase implements ClickHandler.ClickHandlerListener {
    /**
     * Tells mapBindings which layouts are included inside the LinearLayout at slot 1 and which
     * slots their bindings take.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final CheckableRowBindingBase bindingContainer3;
    public final CheckableRowBindingBase bindingContainer4;
    public final DividerBinding bindingContainer5;
    public final ClickHandler mCallback32;
    public final ClickHandler mCallback33;
    public long mDirtyFlags = -1;

    public RepeatSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // One local field: the enabledState flow registered in executeBindings.
        super(dataBindingComponent, view, 1);
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, (SparseIntArray) null);
        ((LinearLayout) mapBindings[1]).setTag(null);
        ((NestedScrollView) mapBindings[0]).setTag(null);
        CheckableRowBindingBase checkableRowBindingBase = (CheckableRowBindingBase) mapBindings[2];
        this.bindingContainer3 = checkableRowBindingBase;
        setContainedBinding(checkableRowBindingBase);
        DividerBinding dividerBinding = (DividerBinding) mapBindings[3];
        this.bindingContainer5 = dividerBinding;
        setContainedBinding(dividerBinding);
        CheckableRowBindingBase checkableRowBindingBase2 = (CheckableRowBindingBase) mapBindings[4];
        this.bindingContainer4 = checkableRowBindingBase2;
        setContainedBinding(checkableRowBindingBase2);
        setRootTag(view);
        this.mCallback32 = new ClickHandler(this, 1);
        this.mCallback33 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RepeatSettingsViewModel repeatSettingsViewModel = this.mViewModel;
        // Mask 7 covers flow change (1), new view model (2) and full (4).
        long j2 = 7 & j;
        boolean safeUnbox = false;
        Boolean bool = null;

        if (j2 != 0) {
            StateFlow<Boolean> enabledState = repeatSettingsViewModel != null ? repeatSettingsViewModel.enabledState : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enabledState);
            if (enabledState != null) {
                bool = enabledState.getValue();
            }
            // A null state or flow unboxes to false. Example: true gives first row false and
            // second row true; false gives true and false; null gives true and null.
            safeUnbox = !ViewDataBinding.safeUnbox(bool);
        }
        if (j2 != 0) {
            this.bindingContainer3.setChecked(Boolean.valueOf(safeUnbox));
            this.bindingContainer4.setChecked(bool);
        }
        // Click handlers and titles do not depend on the view model, so they are set only on a
        // full pass.
        if ((j & 4) != 0) {
            this.bindingContainer3.setClickListener(this.mCallback32);
            this.bindingContainer3.setTitle(getRoot().getResources().getString(R.string.sunday));
            this.bindingContainer4.setClickListener(this.mCallback33);
            this.bindingContainer4.setTitle(getRoot().getResources().getString(R.string.monday));
        }
        // The included bindings are flushed in this same pass, so the values set above show now
        // rather than on a later pass of their own.
        executeBindingsOn(this.bindingContainer3);
        executeBindingsOn(this.bindingContainer5);
        executeBindingsOn(this.bindingContainer4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in any included binding also count as pending for this binding.
        if (this.bindingContainer3.hasPendingBindings() || this.bindingContainer5.hasPendingBindings() || this.bindingContainer4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // A full invalidation of this binding also invalidates every included binding.
        this.bindingContainer3.invalidateAll();
        this.bindingContainer5.invalidateAll();
        this.bindingContainer4.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the enabledState flow, is observed.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelEnabledState(obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the three included bindings share this binding's lifecycle owner.
        this.bindingContainer3.setLifecycleOwner(lifecycleOwner);
        this.bindingContainer5.setLifecycleOwner(lifecycleOwner);
        this.bindingContainer4.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelEnabledState(Object obj, int i) {
        // Only field id 0 marks the state dirty; other ids return false and cause no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only id 34, the id setViewModel notifies, is accepted.
        if (34 != i) {
            return false;
        }
        setViewModel((RepeatSettingsViewModel) obj);
        return true;
    }

    @Override // app.binding2.RepeatSettingsBindingBase
    public void setViewModel(RepeatSettingsViewModel repeatSettingsViewModel) {
        this.mViewModel = repeatSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override // app.callback.ClickHandler.ClickHandlerListener
    public final void onClick(int i) {
        // Id 1 is mCallback32 on the first row and id 2 is mCallback33 on the second row; with no
        // view model, the click does nothing.
        if (i == 1) {
            RepeatSettingsViewModel repeatSettingsViewModel = this.mViewModel;
            if (repeatSettingsViewModel != null) {
                repeatSettingsViewModel.dayToggle.setLoading(false);
            }
        } else if (i == 2) {
            RepeatSettingsViewModel repeatSettingsViewModel2 = this.mViewModel;
            if (repeatSettingsViewModel2 != null) {
                repeatSettingsViewModel2.dayToggle.setLoading(true);
            }
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The three includes go into the LinearLayout at slot 1 and take slots 2 to 4 in layout
        // order (check row, divider, check row), the order in which the constructor casts them.
        includedLayouts.setIncludes(1, new String[]{"model_setting_check", "model_setting_divider", "model_setting_check"}, new int[]{2, 3, 4}, new int[]{R.layout.model_setting_check, R.layout.model_setting_divider, R.layout.model_setting_check});
    }
}
