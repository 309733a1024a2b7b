/*
 * Binds one row made of a container, a title and an icon to three variables: a label, a click
 * listener and an icon drawable. Each setter stores its value, sets its own dirty bit, notifies
 * and asks for a rebind. executeBindings takes and clears the bits under the lock, then touches
 * only the views whose bits are set. The bits are 1 for the label, 2 for the listener, 4 for the
 * icon and 8 for a full refresh.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.ext.ViewExtKt;

public final class IconItemBinding extends IconLabelBinding {

    public long dirtyFlags;

    public final LinearLayout container;

    public final TextView titleView;

    public final ImageView iconView;

    public IconItemBinding(final DataBindingComponent bindingComponent,
                           final View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The final view fields are filled from this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);

        // All bits are set here, but invalidateAll a few steps later replaces them with the
        // full-refresh bit 8.
        this.dirtyFlags = -1L;

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full refresh, because every mask in executeBindings (9,
            // 10 and 12) includes it.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId,
                           final Object variable) {
        boolean variableSet = true;
        // The numbers are data-binding variable ids: 32 is the label, 19 the click listener and 5
        // the icon. Any other id is rejected with false, and nothing is stored.
        if (32 == variableId) {
            setLabel((String) variable);
        } else if (19 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (5 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setIcon(final Drawable icon) {
        this.icon = icon;

        synchronized (this) {
            // The flag update is locked because executeBindings reads and clears the flags under
            // the same monitor.
            this.dirtyFlags = this.dirtyFlags | 4L;
        }

        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setLabel(final String label) {
        this.label = label;

        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }

        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final String label = this.label;

        final View.OnClickListener clickListener = this.clickListener;

        final Drawable icon = this.icon;

        // Each mask joins one variable's bit with the full-refresh bit 8. For example, after only
        // setLabel the flags are 1: 1 & 9 is 1, so the title is rebound, while 1 & 10 and 1 & 12
        // are 0, so the listener and icon are left alone.
        final long label_flag = dirtyFlags & 9L;
        final long clickListener_flag = dirtyFlags & 10L;
        final long icon_flag = dirtyFlags & 12L;

        boolean iconVisible = false;
        // A null icon leaves iconVisible false, so clearing the icon also hides its view.
        if (icon_flag != 0) {

            // read icon != null
            iconVisible = icon != null;
        }
        if (clickListener_flag != 0) {
            // The listener goes on the whole container rather than on the title or icon view.
            ViewExtKt.setDebouncedClickListener(this.container, clickListener);
        }
        if (label_flag != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if (icon_flag != 0) {
            this.iconView.setImageDrawable(icon);
            // The drawable is set before visibility is applied, so a hidden view holds no old
            // image.
            ViewExtKt.setVisibilityFromBoolean(this.iconView, iconVisible);
        }
    }

}
