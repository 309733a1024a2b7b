/*
 * Binds one click listener to a single container view. setVariable accepts only id 19; it stores
 * the listener and sets bit 1. executeBindings then applies the listener through the debounced
 * click helper whenever bit 1 or the full-invalidation bit 2 is set.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ext.ViewExtKt;

public final class ClickableRowBinding extends ClickableBindingBase {
    public final LinearLayout container;
    /**
     * Bit 1 means the listener changed and bit 2 means full invalidation; the field is guarded by
     * this binding's lock.
     */
    public long dirtyFlags;

    public ClickableRowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 with 2 so the first pass installs the listener even before setVariable
        // has been called.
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 19 returns false and changes nothing.
        if (19 != variableId) {
            return false;
        }
        this.onClickListener = (View.OnClickListener) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.onClickListener;
        // Mask 3 covers bits 1 and 2, so either a new listener or a full invalidation reinstalls
        // it on the container.
        if ((dirtyFlags & 3) != 0) {
            ViewExtKt.setDebouncedClickListener(this.container, onClickListener);
        }
    }
}
