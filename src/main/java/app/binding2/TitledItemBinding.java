/*
 * Binds a row made of a container, a title and a subtitle to three variables: title, subtitle and
 * click listener. Each setter stores its value, sets one dirty bit, notifies and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then updates only the affected
 * views. The bits are 1 for the title, 2 for the subtitle, 4 for the listener and 8 for a full
 * refresh.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.ext.ViewExtKt;

public final class TitledItemBinding extends ItemTextBinding {

    public long dirtyFlags;

    public final LinearLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    public TitledItemBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);

        // Overwritten with 8 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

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
            // Bit 8 alone causes a full refresh, because masks 9, 10 and 12 in executeBindings
            // each include it.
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
        // Ids 32, 33 and 19 are the title, subtitle and click listener; any other id returns false
        // without storing anything.
        if (32 == variableId) {
            setTitle((String) variable);
        } else if (33 == variableId) {
            setSubtitle((String) variable);
        } else if (19 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 4L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;

        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }

        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;

        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2L;
        }

        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final String title = this.title;

        final String subtitle = this.subtitle;

        final View.OnClickListener clickListener = this.clickListener;

        // For example, after setSubtitle only the flags are 2: 2 & 10 rebinds the subtitle, while
        // 2 & 9 and 2 & 12 are 0, so the title and listener stay as they are.
        final long title_flag = dirtyFlags & 9L;
        final long subtitle_flag = dirtyFlags & 10L;

        boolean subtitleVisible = false;
        // A null subtitle counts as length 0. Both null and "" therefore give subtitleVisible
        // false, and the subtitle view is hidden.
        if (subtitle_flag != 0) {

            // read subtitle.length()
            final int subtitleLength = subtitle != null ? subtitle.length() : 0;

            // read subtitle.length() > 0
            subtitleVisible = subtitleLength > 0;
        }
        // Mask 12 is the listener bit 4 plus the full-refresh bit 8.
        if ((dirtyFlags & 12L) != 0) {
            ViewExtKt.setDebouncedClickListener(this.container, clickListener);
        }
        if (title_flag != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (subtitle_flag != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // Text is set before visibility, so a hidden subtitle view holds the current, possibly
            // empty, value.
            ViewExtKt.setVisibilityFromBoolean(this.subtitleView, subtitleVisible);
        }
    }

}
