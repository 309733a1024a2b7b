/*
 * Binding for a layout whose only bound child is a DayListRecyclerView under a FrameLayout root.
 * It binds no variables, so its rebind cycle only sets and clears one pending flag.
 */
package app.calendar.binding;

import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListRecyclerView;

public final class DayRecyclerBinding extends DayListBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The recycler view takes slot 1 of the two-slot array; slot 0 is the tagged root.
        viewIds.put(R.id.recyclerView, 1);
    }

    /**
     * Zero while nothing is pending. It stays 0 for instances built with the three-argument
     * constructor, because that constructor skips invalidateAll.
     */
    public long mDirtyFlags;

    public DayRecyclerBinding(Object obj, View root, DayListRecyclerView dayListRecyclerView) {
        super(obj, root, dayListRecyclerView);
    }

    /**
     * Built from the inflated view, as the calendar mapper does it.
     */
    public DayRecyclerBinding(DataBindingComponent component, View view) {
        // The same two-view pattern as CalendarListBinding, but index 1 has to be a
        // DayListRecyclerView.
        this(component, view, mapBindings(component, view, 2, null, viewIds));
    }

    private DayRecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (DayListRecyclerView) bindings[1]);
        // Set after delegation because the delegated constructor leaves the flag untouched;
        // invalidateAll then narrows it to 0x1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings report
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
