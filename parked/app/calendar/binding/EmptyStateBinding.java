package app.calendar.binding;

import android.view.View;

import common.ViewBindingBase;

/**
 * Binding with no variables or bound views; it tracks only one dirty bit.
 */
public final class EmptyStateBinding extends ViewBindingBase {
    public long mDirtyFlags;

    public EmptyStateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every id without storing the value, so any variable is reported as
        // handled.
        return true;
    }

    @Override
    public boolean I(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
