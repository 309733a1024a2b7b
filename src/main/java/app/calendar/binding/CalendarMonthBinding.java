/*
 * Binds a calendar month layout whose root is a FrameLayout holding a ViewPager2 and a
 * FragmentContainerView, and it has no bound expressions. The inflating constructor maps the views
 * into a three-slot array, hands the pager to the parent binding, clears the root's tag and calls
 * invalidateAll. After that, the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just resets them.
 */
package app.calendar.binding;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.month.CalendarMonthViewModel;

public final class CalendarMonthBinding extends ViewPagerBinding {
    /**
     * Maps layout ids to slots in the mapBindings array: the pager goes to slot 1 and the
     * container to slot 2, while slot 0 holds the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public CalendarMonthBinding(Object obj, View view, ViewPager2 viewPager) {
        super(obj, view, viewPager);
    }

    /**
     * Built from the inflated view, as the calendar mapper does it.
     */
    public CalendarMonthBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private CalendarMonthBinding(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (ViewPager2) bindings[1]);
        FragmentContainerView container = (FragmentContainerView) bindings[2];
        // Starts with every bit set; invalidateAll just below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 34 is handled; any other id returns false and leaves the flags
        // untouched.
        if (34 != i) {
            return false;
        }
        CalendarMonthViewModel calendarMonthViewModel = (CalendarMonthViewModel) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
