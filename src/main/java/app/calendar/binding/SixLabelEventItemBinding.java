/*
 * Binds one six-label event row from a SixLabelEvent's style: title, reading and detail strings
 * plus a text colour, all resolved against the root's context. Setting the event marks bit 1 and
 * invalidateAll marks bit 2. executeBindings updates every view whenever either bit is set.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.SixLabelEvent;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.StringResource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SixLabelEventItemBinding extends BaseTextPairBinding {
    public long mDirtyFlags;
    public final TextView subtitleView;

    public SixLabelEventItemBinding(DataBindingComponent component, View view) {
        // Four slots: root, title, read view and subtitle view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private SixLabelEventItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 1 and 2 go to the base as titleView and readView.
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        // invalidateAll below replaces this with bit 2.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        ((TextView) this.readView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 11 is accepted, and its value must be a SixLabelEvent or null.
        if (11 != i) {
            return false;
        }
        this.event = (SixLabelEvent) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SixLabelEvent sixLabelEvent = (SixLabelEvent) this.event;
        // Mask 3 is event bit 1 plus full-rebind bit 2.
        long j2 = j & 3;
        StringResource stringResource = null;
        if (j2 != 0) {
            // A null event or style gives null texts and colour 0, so the title and read text
            // become fully transparent.
            SixLabelEvent.Style style = sixLabelEvent != null ? sixLabelEvent.getStyle() : null;
            stringResource = null;
            ColorResource colorResource = null;
            StringResource stringResource2 = null;
            StringResource stringResource3 = null;
            if (style != null) {
                ColorResource textColor = style.getTextColor();
                stringResource2 = style.getTitle();
                stringResource3 = style.getRead();
                stringResource = style.getDetail();
                colorResource = textColor;
            }
            // The style's textColor is the only colour here, and it is applied to both the title
            // and the read view.
            i = colorResource != null ? colorResource.getColor(getRoot().getContext()) : 0;
            String str4;
            if (stringResource2 != null) {
                str4 = stringResource2.getString(getRoot().getContext());
            } else {
                str4 = null;
            }
            String str5;
            if (stringResource3 != null) {
                str5 = stringResource3.getString(getRoot().getContext());
            } else {
                str5 = null;
            }
            String str6;
            if (stringResource != null) {
                str6 = stringResource.getString(getRoot().getContext());
            } else {
                str6 = null;
            }
            String str7 = str4;
            str = str5;
            str3 = str6;
            str2 = str7;
        } else {
            str = null;
            str2 = null;
            i = 0;
            str3 = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
            this.titleView.setTextColor(i);
            // The style's detail string goes to subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, str3);
            TextViewBindingAdapter.setText((TextView) this.readView, str);
            ((TextView) this.readView).setTextColor(i);
        }
    }
}
