/*
 * Binds a switch row: a LinearLayout container with a click listener, a title text, and a
 * SwitchCompat with its checked state and change listener. The setters set dirty bits 1 (title), 2
 * (click listener), 4 (checked) and 8 (change listener). invalidateAll sets 16, which every mask
 * in executeBindings includes. When the checked state is applied and a title is present, the
 * switch jumps straight to its state once, and a view tag records that so later changes are not
 * jumped.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ext.ViewExtKt;

import com.evritro.totsuura.R;

public final class SwitchBinding extends SwitchBindingBase {
    public final LinearLayout container;
    public final TextView titleText;
    public long mDirtyFlags = -1;

    public SwitchBinding(DataBindingComponent dataBindingComponent, View view) {
        // The SwitchCompat at slot 2 must reach the superclass constructor, so the views are
        // mapped in the argument of this delegating call; slot 0 is the container and slot 1 the
        // title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private SwitchBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (SwitchCompat) mapBindings[2]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) mapBindings[1];
        this.titleText = textView;
        textView.setTag(null);
        this.switchView.setTag(null);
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
        String str = this.title;
        View.OnClickListener onClickListener = this.clickListener;
        Boolean bool = this.checked;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.checkedChangeListener;
        // Mask 21 is title (1), checked (4) or full (16); the title counts because it decides the
        // jump below.
        long j2 = j & 21;
        boolean z = false;
        // Example: on a full pass with a title set, z is true; with a null title it stays false
        // and the jump is never made.
        if (j2 != 0 && str != null) {
            z = true;
        }
        // Mask 24 is change listener (8) or full (16).
        long j3 = j & 24;
        if ((j & 18) != 0) {
            ViewExtKt.setDebouncedClickListener(this.container, onClickListener);
        }
        if ((j & 17) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if (j2 != 0) {
            SwitchCompat switchCompat = this.switchView;
            Boolean jumpOnce = z;
            // The tag marks that the switch already skipped its toggle animation once
            Object tag = switchCompat.getTag(R.id.tag_boolean);
            Boolean jumped = (tag instanceof Boolean) ? (Boolean) tag : null;
            // The state is applied before the change listener is set below, so on the first full
            // pass it cannot reach checkedChangeListener; on later passes an already attached
            // listener fires if the state changes.
            switchCompat.setChecked(ViewDataBinding.safeUnbox(bool));
            // Example: on the first pass the tag is unset, so the drawables jump to the new state
            // and the tag becomes TRUE; a later setChecked sees TRUE and does no jump.
            if (ViewDataBinding.safeUnbox(jumpOnce) && !ViewDataBinding.safeUnbox(jumped)) {
                switchCompat.jumpDrawablesToCurrentState();
                switchCompat.setTag(R.id.tag_boolean, Boolean.TRUE);
            }
        }
        if (j3 != 0) {
            this.switchView.setOnCheckedChangeListener(onCheckedChangeListener);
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
        // Ids 32, 19, 7 and 6 match the ids each setter notifies; any other id returns false.
        if (32 == i) {
            setTitle((String) obj);
        } else if (19 == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (7 == i) {
            setChecked((Boolean) obj);
        } else if (6 != i) {
            return false;
        } else {
            setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) obj);
        }
        return true;
    }

    @Override // app.binding2.SwitchBindingBase
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.checkedChangeListener = onCheckedChangeListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so one full pass applies all four variables.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, as the local field count is 0, so field changes
        // never mark anything dirty.
        return false;
    }

    @Override // app.binding2.SwitchBindingBase
    public void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // app.binding2.SwitchBindingBase
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // app.binding2.SwitchBindingBase
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
