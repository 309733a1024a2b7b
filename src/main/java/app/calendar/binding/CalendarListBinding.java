/*
 * Binds a layout holding one ViewPager2 inside a root frame. It accepts a view model variable but
 * binds nothing from it, so a rebind only clears its dirty flags.
 */
package app.calendar.binding;

import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.list.CalendarListViewModel;

public final class CalendarListBinding extends CalendarPagerBinding {
    /**
     * Maps the pager's view id to slot 1 of the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public CalendarListBinding(Object obj, View view, ViewPager2 viewPager2) {
        super(obj, view, viewPager2);
    }

    /**
     * Built from the inflated view, as the calendar mapper does it.
     */
    public CalendarListBinding(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree and fills a two-slot array, which the private
        // constructor then unpacks.
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private CalendarListBinding(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (ViewPager2) bindings[1]);
        // The -1 is overwritten by invalidateAll below, which sets the full-rebind bit 2.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind covers every partial change.
            this.mDirtyFlags = 2;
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
        // Only variable id 34 is accepted; returning false for any other id reports that the
        // variable is not used by this layout.
        if (34 != i) {
            return false;
        }
        CalendarListViewModel calendarListViewModel = (CalendarListViewModel) obj;
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing only marks the binding clean, and hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
