/*
 * Binds the settings navigation layout. A static id table puts the toolbar and nav host in slots 1
 * and 2 of the array that mapBindings fills, with slot 0 holding the root ConstraintLayout. The
 * constructor hands slots 1 and 2 to SettingsBinding, keeps the root, and calls invalidateAll,
 * which sets dirty bit 2 and requests a rebind. executeBindings then takes the flags and, when bit
 * 2 is set, installs the insets listener on the root. Nothing in this class other than
 * invalidateAll sets a dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evritro.totsuura.R;

import app.ui.ext.ViewExtKt;

import settings.SettingsItem;

public final class NavSettingBinding extends SettingsBinding {
    /**
     * Maps layout view ids to their slot in the three-slot array built by mapBindings.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.navHostSetting, 2);
    }

    public NavSettingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private NavSettingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (FragmentContainerView) objArr[2], (MaterialToolbar) objArr[1]);
        // -1 marks every bit until invalidateAll, a few lines below, narrows the flags to bit 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean I(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 34 is accepted; any other id returns false, which tells the caller this
        // binding has no such variable.
        if (34 == variableId) {
            SettingsItem settingsItem = (SettingsItem) obj;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared in one synchronized block, so a bit set during this
            // pass is kept for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0) {
            // Runs only after invalidateAll, so the insets listener is installed on a full
            // invalidation rather than on every pass.
            ViewExtKt.applyInsetsListener(this.rootLayout, false, true, false, false);
        }
    }
}
