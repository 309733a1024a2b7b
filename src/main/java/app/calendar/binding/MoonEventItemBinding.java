/*
 * Binds one moon-event row. A MoonEvent's style gives a title string, a detail string and an icon
 * drawn to the left of the title. Setting the event marks bit 1 and invalidateAll marks bit 2.
 * executeBindings resolves the resources against the root's context and updates both views
 * whenever either bit is set.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.MoonEvent;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MoonEventItemBinding extends BaseEventBinding {
    public long mDirtyFlags;
    public final TextView detailView;

    public MoonEventItemBinding(DataBindingComponent component, View view) {
        // Three slots: root constraint layout, title and detail.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private MoonEventItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // titleView is an untyped field in the base, so it is assigned here and cast at each use.
        this.titleView = (TextView) bindings[1];
        // invalidateAll below replaces -1 with bit 2.
        this.mDirtyFlags = -1L;
        ((TextView) this.titleView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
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
        // Only variable id 11 is accepted, and its value must be a MoonEvent or null.
        if (11 != i) {
            return false;
        }
        this.event = (MoonEvent) obj;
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
        String str;
        String str2;
        Drawable drawable;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MoonEvent moonEvent = (MoonEvent) this.event;
        // Mask 3 covers the event bit and the full-rebind bit.
        long j2 = j & 3;
        StringResource stringResource = null;
        StringResource stringResource2 = null;
        DrawableResource drawableResource = null;
        if (j2 != 0) {
            // With a null event or style all three resources stay null, which clears both texts
            // and removes the left compound drawable.
            MoonEvent.Style style = moonEvent != null ? moonEvent.getStyle() : null;
            if (style != null) {
                stringResource = style.getTitle();
                stringResource2 = style.getDetail();
                drawableResource = style.getIcon();
            }
            String str3;
            if (stringResource != null) {
                str3 = stringResource.getString(getRoot().getContext());
            } else {
                str3 = null;
            }
            if (stringResource2 != null) {
                str = stringResource2.getString(getRoot().getContext());
            } else {
                str = null;
            }
            Drawable drawable2;
            if (drawableResource != null) {
                drawable2 = drawableResource.getDrawable(getRoot().getContext());
            } else {
                drawable2 = null;
            }
            str2 = str3;
            drawable = drawable2;
        } else {
            str2 = null;
            str = null;
            drawable = null;
        }
        if (j2 != 0) {
            TextView textView = (TextView) this.titleView;
            if (drawable != null) {
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to the intrinsic size here. A drawable's default bounds are empty, so
                // without this the icon would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Keeps the existing top, right and bottom drawables and replaces only the left one.
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            textView.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            TextViewBindingAdapter.setText((TextView) this.titleView, str2);
            TextViewBindingAdapter.setText(this.detailView, str);
        }
    }
}
