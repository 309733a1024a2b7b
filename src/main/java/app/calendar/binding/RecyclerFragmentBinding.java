/*
 * Binding whose whole layout is one Epoxy recycler view and which binds no variables; its flags
 * only record that a rebind was requested.
 */
package app.calendar.binding;

import com.evritro.totsuura.R;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerFragmentBinding extends BaseRecyclerBinding {
    public long mDirtyFlags;

    public RecyclerFragmentBinding(Object obj, View view, EpoxyRecyclerView epoxyRecyclerView) {
        super(obj, view, epoxyRecyclerView);
    }

    /**
     * Built from the inflated view, as the calendar mapper does it.
     */
    public RecyclerFragmentBinding(DataBindingComponent component, View view) {
        // mapBindings with one slot returns the root itself, which is the recycler view.
        this(component, view, (EpoxyRecyclerView) mapBindings(component, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        // Tags the root with this binding under the app's dataBinding id, so the binding can be
        // recovered from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // Accepts every variable id and stores nothing.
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
