/*
 * Binds a row made of a container and two text views to a title, subtitle, click listener and
 * enabled flag kept in the base class. Each setter records one bit in dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, then touches only the
 * views whose bit, or the full-invalidation bit 16, is set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ext.ViewExtKt;

public final class ActionRowBinding extends CheckableItemBindingBase {
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Bit 1 is title, 2 subtitle, 4 click listener, 8 enabled and 16 full invalidation; it is read
     * and written only while holding this binding's lock.
     */
    public long dirtyFlags;

    public ActionRowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // mapBindings returns the three views of the layout by index: 0 the container, 1 the title
        // and 2 the subtitle.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.subtitleText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        // Replaces the -1 from the constructor with 16, so the first executeBindings writes every
        // view, including the enabled state and the listener before any setter has run.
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves every field unchanged.
        if (32 == variableId) {
            setTitle((String) variable);
        } else if (33 == variableId) {
            setSubtitle((String) variable);
        } else if (19 == variableId) {
            // The listener has no setter in this class, so the field is written and bit 4 is set
            // inline with the same locking as the setters.
            this.onClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(19);
            requestRebind();
        } else {
            if (10 != variableId) {
                return false;
            }
            setEnabled((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter that runs while the views
            // are being updated sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        String str2 = this.subtitle;
        View.OnClickListener onClickListener = this.onClickListener;
        Boolean bool = this.enabled;
        // Each mask pairs one field bit with 16. For example, after only setTitle, dirtyFlags is
        // 1, so 1 & 17 is nonzero while 1 & 18 is zero, and only the title text is rewritten.
        long titleDirty = dirtyFlags & 17;
        long subtitleDirty = dirtyFlags & 18;
        long listenerDirty = dirtyFlags & 20;
        if ((dirtyFlags & 24) != 0) {
            View view = this.container;
            // A null enabled value unboxes to false.
            view.setEnabled(ViewDataBinding.safeUnbox(bool));
        }
        if (listenerDirty != 0) {
            ViewExtKt.setDebouncedClickListener(this.container, onClickListener);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str2);
        }
    }
}
