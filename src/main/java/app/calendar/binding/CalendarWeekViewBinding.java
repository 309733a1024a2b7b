/*
 * Binds the week calendar screen to a CalendarWeekViewModel. Setting the model marks dirty bit 1
 * and invalidateAll marks bit 2; executeBindings turns those bits into a margin on the
 * MotionLayout and a debounced click listener on the add button. Taps on the button arrive in
 * onClick through the ClickHandler made in the constructor and are forwarded to the current
 * model's onAddButtonClick. Because the model is read at click time, a later setViewModel takes
 * effect without re-attaching the listener.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel;

import app.callback.ClickHandler;
import app.ui.ext.ViewExtKt;
import tracking.WeekCounts;

public final class CalendarWeekViewBinding extends CalendarWeekBaseBinding implements ClickHandler.ClickHandlerListener {
    /**
     * Maps the pager, header and recycler ids to slots 3 to 5; slots 0 to 2 (root, MotionLayout,
     * add button) are filled by mapBindings from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickHandler clickCallback;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public CalendarWeekViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private CalendarWeekViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FloatingActionButton) objArr[2], (MotionLayout) objArr[1], (EpoxyRecyclerView) objArr[5], (ViewPager2) objArr[3]);
        this.mDirtyFlags = -1;
        this.addButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.motionLayout.setTag(null);
        setRootTag(view);
        // Created once and reused; executeBindings attaches it to the add button only when bit 2
        // is set.
        this.clickCallback = new ClickHandler(this, 1);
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
        // Only id 34 is handled; any other id returns false.
        if (34 != i) {
            return false;
        }
        setViewModel((CalendarWeekViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(CalendarWeekViewModel calendarWeekViewModel) {
        // The field is written before the flag is set, so the rebind that requestRebind schedules
        // sees the new model.
        this.viewModel = calendarWeekViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        CalendarWeekViewModel calendarWeekViewModel = this.viewModel;
        // Before a model is set, taps are ignored instead of failing.
        if (calendarWeekViewModel != null) {
            calendarWeekViewModel.onAddButtonClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalendarWeekViewModel calendarWeekViewModel = this.viewModel;
        // Mask 3 covers the model bit 1 and the full-rebind bit 2, so the margin is recomputed
        // after either setViewModel or invalidateAll.
        long viewModelDirty = 3L & dirtyFlags;
        int topOffset;
        if (viewModelDirty != 0L) {
            WeekCounts weekCounts;
            if (calendarWeekViewModel != null) {
                weekCounts = calendarWeekViewModel.weekCounts;
            } else {
                weekCounts = null;
            }
            if (weekCounts != null) {
                // Example: topInset 24, headerHeight 56 and extraHeight 8 give 88; a null model or
                // a null weekCounts gives 0.
                topOffset = weekCounts.topInset + weekCounts.headerHeight + weekCounts.extraHeight;
            } else {
                topOffset = 0;
            }
        } else {
            topOffset = 0;
        }
        // Bit 2 is set only by invalidateAll. After a plain setViewModel the flags are 1, and 1 &
        // 2 = 0, so the listener is not attached again.
        if ((dirtyFlags & 2L) != 0L) {
            ViewExtKt.setDebouncedClickListener(this.addButton, this.clickCallback);
        }
        if (viewModelDirty != 0L) {
            ViewExtKt.setMargins(this.motionLayout, topOffset, null, null, null);
        }
    }
}
