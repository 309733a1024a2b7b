/*
 * Binds one lucky-event row. A LuckyEvent's style supplies title, reading and detail strings, a
 * background drawable and two colours, all resolved against the root view's context. Setting the
 * event marks bit 1 and a full invalidation marks bit 2. executeBindings redoes all the views when
 * either bit is set.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.LuckyEvent;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LuckyEventItemBinding extends BaseTextPairBinding {
    public long mDirtyFlags;
    public final TextView detailView;

    public LuckyEventItemBinding(DataBindingComponent component, View view) {
        // Four slots: root constraint layout, title, read view and detail view, in that order.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private LuckyEventItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes titleView and slot 2 readView through the two-view base constructor.
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        // invalidateAll below replaces this with bit 2.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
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
        // Only variable id 11 is accepted, and its value must be a LuckyEvent or null.
        if (11 != i) {
            return false;
        }
        this.event = (LuckyEvent) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 11 changed before the rebind is scheduled.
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
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LuckyEvent luckyEvent = (LuckyEvent) this.event;
        // Mask 3 covers both the event bit and the full-rebind bit, the only two bits used here.
        long j2 = j & 3;
        String str4 = null;
        Drawable drawable = null;
        if (j2 != 0) {
            // A null event or style leaves every resource null. That clears the texts and the
            // title background and sets both text colours to 0, fully transparent.
            LuckyEvent.Style style = luckyEvent != null ? luckyEvent.getStyle() : null;
            ColorResource colorResource = null;
            ColorResource textColor = null;
            StringResource stringResource = null;
            DrawableResource drawableResource = null;
            StringResource stringResource2 = null;
            StringResource stringResource3 = null;
            if (style != null) {
                colorResource = style.getBgColor();
                textColor = style.getTextColor();
                drawableResource = style.getBg();
                stringResource = style.getTitle();
                stringResource2 = style.getRead();
                stringResource3 = style.getDetail();
            }
            // bgColor resolves to i, which later colours the read text; textColor resolves to i2,
            // which colours the title.
            i = colorResource != null ? colorResource.getColor(getRoot().getContext()) : 0;
            i2 = textColor != null ? textColor.getColor(getRoot().getContext()) : 0;
            Drawable drawable2;
            if (drawableResource != null) {
                drawable2 = drawableResource.getDrawable(getRoot().getContext());
            } else {
                drawable2 = null;
            }
            String str5;
            if (stringResource != null) {
                str5 = stringResource.getString(getRoot().getContext());
            } else {
                str5 = null;
            }
            String str6;
            if (stringResource2 != null) {
                str6 = stringResource2.getString(getRoot().getContext());
            } else {
                str6 = null;
            }
            String str7;
            if (stringResource3 != null) {
                str7 = stringResource3.getString(getRoot().getContext());
            } else {
                str7 = null;
            }
            str = str5;
            str2 = str6;
            str3 = str7;
            drawable = drawable2;
            str4 = str3;
        } else {
            i = 0;
            i2 = 0;
            str = null;
            str2 = null;
        }
        // All the view updates run together whenever either bit is set; there is no finer-grained
        // update.
        if (j2 != 0) {
            this.titleView.setBackground(drawable);
            TextViewBindingAdapter.setText(this.titleView, str);
            this.titleView.setTextColor(i2);
            TextViewBindingAdapter.setText(this.detailView, str4);
            TextViewBindingAdapter.setText((TextView) this.readView, str2);
            ((TextView) this.readView).setTextColor(i);
        }
    }
}
