/*
 * Concrete binding for a FrameLayout root that holds the Epoxy recycler. The public two-argument
 * constructor maps the views into a two-slot array, and the private constructor takes the recycler
 * from slot 1, clears the root tag and invalidates. executeBindings only clears the dirty flags
 * because the layout has no bound expressions, so hasPendingBindings reports true only between an
 * invalidation and the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evritro.totsuura.R;

import telririo.SettingTelriRioViewModel;

public final class RecyclerBindingImpl extends RecyclerBinding2 {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps the recycler's view id to slot 1, so mapBindings finds it by id rather than by a
        // binding tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 1);

    }

    public RecyclerBindingImpl(Object localFieldId, View root, EpoxyRecyclerView recyclerView) {
        super(localFieldId, root, recyclerView);
    }

    /**
     * Built from the inflated view, as the setting mapper does it: slot 0 is the root FrameLayout,
     * slot 1 the recycler.
     */
    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (EpoxyRecyclerView) bindings[1]);
        // Every dirty bit set, so the first pass refreshes every bound expression.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll then replaces the all-ones value with 2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unread, int legacy) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean handled;
        if (34 == variableId) {
            handled = true;
            SettingTelriRioViewModel calendarViewModel = (SettingTelriRioViewModel) viewModel;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(SettingTelriRioViewModel viewModel) {
        // The layout binds nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
