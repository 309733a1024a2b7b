package app.calendar.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding with no variables; it only clears its single dirty bit.
 */
public final class RecyclerFragmentBinding extends BaseRecyclerBinding {
    public long mDirtyFlags;

    public RecyclerFragmentBinding(Object obj, View view, EpoxyRecyclerView epoxyRecyclerView) {
        super(obj, view, epoxyRecyclerView);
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
        // Returns true for every id without storing anything, so setting any variable is reported
        // as handled.
        return true;
    }

    @Override
    public boolean I(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; a rebind only clears the flag so hasPendingBindings returns
            // false.
            this.mDirtyFlags = 0;
        }
    }
}
