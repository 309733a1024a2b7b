/*
 * Binding for a layout whose only mapped view is a root frame. It has no variables to bind, so the
 * flags only track whether a rebind was requested.
 */
package app.calendar.binding;

import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.view.View;

import databinding.ViewBindingBase;

public final class EmptyStateBinding extends ViewBindingBase {
    public long mDirtyFlags;

    public EmptyStateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Built from the inflated view, as the calendar mapper does it.
     */
    public EmptyStateBinding(DataBindingComponent component, View view) {
        // One slot: mapBindings returns just the root view.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private EmptyStateBinding(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, 0);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings clears it and so ends the pending state.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every id while storing nothing, so setting any variable succeeds
        // without effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
