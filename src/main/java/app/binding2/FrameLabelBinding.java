/*
 * Binds a click listener onto a TextView inside a FrameLayout root. setVariable stores the
 * listener in the inherited clickListener field and sets dirty bit 1, while invalidateAll sets bit
 * 2. executeBindings takes and clears the bits under the lock, then applies the listener through
 * setDebouncedClickListener when either bit is set. No observable fields are tracked, so
 * onFieldChange always returns false.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ext.ViewExtKt;

public final class FrameLabelBinding extends OnClickBinding {
    public long dirtyFlags = -1L;
    public final TextView label;

    public FrameLabelBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // Two slots: 0 is the root FrameLayout and 1 the label; clearing their tags drops the
        // markers mapBindings used to find them.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 2, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        label = (TextView) bindings[1];
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial pass; executeBindings() uses mask 0x3 so that this pass applies the
            // listener as well.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unread, int legacy) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object clickListener) {
        boolean handled;
        // Only variable id 19 is accepted; any other id returns false and leaves the flags as they
        // were. Example: after a pass the flags are 0, setting a listener makes them 1, and 1 &
        // 0x3 is nonzero, so the next pass applies it.
        if (19 == variableId) {
            this.clickListener = (View.OnClickListener) clickListener;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            notifyPropertyChanged(19);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListenerL = this.clickListener;
        if ((0x3L & dirtyFlags) != 0L) {
            ViewExtKt.setDebouncedClickListener(this.label, clickListenerL);
        }
    }
}
