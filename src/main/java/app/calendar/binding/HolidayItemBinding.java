/*
 * Binds one holiday row from a bottom-row flag and a HolidayEvent, marked as dirty bits 1 and 2;
 * invalidateAll sets bit 4 to force both. The flag is kept in the inherited titleView field and
 * picks the root background and top margin. The event's title is written into titleView2.
 * executeBindings reads both fields only after taking a snapshot of the flags and clearing them.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.HolidayEvent;

import androidx.appcompat.content.res.AppCompatResources;
import app.ui.ext.DimensionUtils;
import app.ui.ext.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HolidayItemBinding extends BaseEventBinding {
    /**
     * Maps the padding guides and the line id to slots 2 to 5; slot 0 is the root and slot 1 is
     * the title text view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final TextView titleView2;

    static {
        sViewsWithIds.put(R.id.detailStartPadding, 2);
        sViewsWithIds.put(R.id.startPadding, 3);
        sViewsWithIds.put(R.id.endPadding, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    public HolidayItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private HolidayItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // No views are handed to the parent; both bound views are kept in this class's own fields.
        super(dataBindingComponent, view, 0);
        // Every bit stays set until invalidateAll narrows the flags to 4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.titleView2 = (TextView) objArr[1];
        this.titleView2.setTag(null);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 16 stores the flag inline under bit 1, and id 8 goes through setEvent under bit 2;
        // any other id returns false.
        if (16 == i) {
            this.titleView = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else if (8 != i) {
            return false;
        } else {
            setEvent((HolidayEvent) obj);
        }
        return true;
    }

    public final void setEvent(HolidayEvent holidayEvent) {
        this.event = holidayEvent;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both inherited fields are cast back here, so a value of any other type in either one
        // throws ClassCastException at bind time.
        Boolean bottomRow = (Boolean) this.titleView;
        HolidayEvent holidayEvent = (HolidayEvent) this.event;
        // Mask 5 is bit 1 plus bit 4. Example: true selects bg_calendar_list_day_bottom and
        // topMargin dpToPx(4); false or null selects the middle background and keeps topMargin at
        // 0.
        long bottomRowDirty = dirtyFlags & 5L;
        int topMargin = 0;
        Drawable background;
        if (bottomRowDirty != 0L) {
            boolean isBottom = ViewDataBinding.safeUnbox(bottomRow);
            if (bottomRowDirty != 0L) {
                dirtyFlags |= isBottom ? 80L : 40L;
            }
            background = AppCompatResources.getDrawable(this.mboundView0.getContext(),
                    isBottom ? R.drawable.bg_calendar_list_day_bottom : R.drawable.bg_calendar_list_day_middle);
            if (isBottom) {
                topMargin = DimensionUtils.dpToPx(4);
            }
        } else {
            background = null;
        }
        long eventDirty = 6L & dirtyFlags;
        // The title is read only when bit 2 or 4 is set and an event is present; otherwise it
        // stays null, and it is written only under the same mask 6.
        String title = eventDirty != 0L && holidayEvent != null ? holidayEvent.getTitle() : null;
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setBackground(background);
            // The first margin argument is null, the second is topMargin, and the last two are
            // dpToPx(8).
            ViewExtKt.setMargins(this.mboundView0, null, topMargin, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
        }
        if (eventDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView2, title);
        }
    }
}
