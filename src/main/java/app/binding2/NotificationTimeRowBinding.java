/*
 * Binds a notification time row: a FrameLayout container takes a debounced click listener and a
 * text view shows a NotificationTime. setTime sets dirty bit 1, setClickListener sets bit 2 and
 * invalidateAll sets bit 4. executeBindings applies the time when bit 1 or 4 is set and the
 * listener when bit 2 or 4 is set. The time and listener fields come from the
 * NotificationTimeBinding2 superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import timebinding.TimeBindingAdapters;
import app.ui.ext.ViewExtKt;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notification.NotificationTime;

public final class NotificationTimeRowBinding extends NotificationTimeBinding2 {
    /**
     * Maps view ids that carry no binding expressions to their slots in the mapBindings array; it
     * is filled in the static block below.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final TextView timeText;
    public long mDirtyFlags = -1;

    public NotificationTimeRowBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Four slots: 0 is the container root, 1 the time text, and 2 and 3 the views placed
        // through sViewsWithIds.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (IncludedLayouts) null, sViewsWithIds);
        ImageView imageView = (ImageView) mapBindings[2];
        ImageView imageView2 = (ImageView) mapBindings[3];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) mapBindings[1];
        this.timeText = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Because the bits are taken and cleared under the lock, a setter called during this
            // pass leaves its bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        NotificationTime notificationTime = this.time;
        View.OnClickListener onClickListener = this.clickListener;
        // Example: setClickListener alone leaves j = 2, so 2 & 6 runs this line and 2 & 5 skips
        // the time update.
        if ((j & 6) != 0) {
            ViewExtKt.setDebouncedClickListener(this.container, onClickListener);
        }
        if ((j & 5) != 0) {
            TimeBindingAdapters.setTime(this.timeText, notificationTime);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Ids 9 and 19 match the ids the setters notify; any other id returns false without
        // storing anything.
        if (9 == i) {
            setTime((NotificationTime) obj);
        } else if (19 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override // app.binding2.NotificationTimeBinding2
    public void setTime(NotificationTime notificationTime) {
        this.time = notificationTime;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // app.binding2.NotificationTimeBinding2
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks in executeBindings, so one full pass sets both the time
            // and the listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered here, so field changes never mark anything dirty.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Icon goes to slot 2 and next to slot 3, which matches the casts in the constructor.
        sparseIntArray.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.next, 3);
    }
}
