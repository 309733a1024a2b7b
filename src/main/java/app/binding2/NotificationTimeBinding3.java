/*
 * Binds a notification time row: a container that takes a click listener, a check icon, and a text
 * view that shows the time and reflects the checked state. Each setter stores its variable, sets
 * one dirty bit (1 listener, 2 checked, 4 time) and requests a rebind. invalidateAll sets bit 8,
 * which every mask in executeBindings includes, so a full pass applies everything. Otherwise
 * executeBindings updates only the views whose bits are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import timebinding.TimeBindingAdapters;
import app.format.DateBindingAdapterKt;
import app.ui.ext.ViewExtKt;

import com.evritro.totsuura.model.notification.NotificationTime;

public final class NotificationTimeBinding3 extends NotificationTimeBindingBase {
    public final ImageView checkIcon;
    public final LinearLayout container;
    public final TextView timeText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 8.
     */
    public long mDirtyFlags = -1;

    public NotificationTimeBinding3(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Four slots: 0 is the root, 1 the container, 2 the check icon and 3 the time text.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (IncludedLayouts) null, (SparseIntArray) null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[1];
        this.container = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) mapBindings[2];
        this.checkIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) mapBindings[3];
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
            this.mDirtyFlags = 0L;
        }
        boolean z2 = false;
        View.OnClickListener onClickListener = this.clickListener;
        Boolean bool = this.checked;
        NotificationTime notificationTime = this.time;
        boolean z3 = true;
        // Mask 10 is checked (2) or full (8); the unboxed value is only needed when the checked
        // views update.
        if ((j & 10) != 0) {
            // A null checked value unboxes to false.
            z2 = ViewDataBinding.safeUnbox(bool);
        }
        if ((j & 9) != 0) {
            // Mask 9 is listener (1) or full (8).
            ViewExtKt.setDebouncedClickListener(this.container, onClickListener);
        }
        if ((j & 10) != 0) {
            ImageView imageView = this.checkIcon;
            if (!z2) {
                z3 = false;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unchecked row keeps the icon's
            // space. Example: setChecked(null) alone gives j = 2, so z2 is false, the icon is
            // hidden, and the container listener is left as it was.
            imageView.setVisibility(z3 ? 0 : 4);
            // The adapter gets the raw Boolean, which may be null.
            DateBindingAdapterKt.setCheckedText(this.timeText, bool);
        }
        // Mask 12 is time (4) or full (8).
        if ((j & 12) != 0) {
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
        // Ids 19, 14 and 8 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (19 == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (14 == i) {
            setChecked((Boolean) obj);
        } else if (8 != i) {
            return false;
        } else {
            setTime((NotificationTime) obj);
        }
        return true;
    }

    @Override // app.binding2.NotificationTimeBindingBase
    public void setTime(NotificationTime notificationTime) {
        this.time = notificationTime;
        synchronized (this) {
            // Bit 4 is the bit that selects the time update in executeBindings.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, as the local field count is 0, so this never
        // requests a rebind.
        return false;
    }

    @Override // app.binding2.NotificationTimeBindingBase
    public void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.binding2.NotificationTimeBindingBase
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
