package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.ext.ViewExtKt;

import com.google.android.material.button.MaterialButton;

/**
 * Binds one MaterialButton to the listener set through variable 19.
 */
public final class ClickButtonBinding extends ClickableBindingBase {

    public final MaterialButton button;

    public long dirtyFlags;

    public ClickButtonBinding(DataBindingComponent parent, View root) {
        super(parent, root, 0);
        dirtyFlags = -1L;

        Object[] bindings;
        bindings = mapBindings(parent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        button = ((MaterialButton) bindings[1]);
        button.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, so the listener is applied on the first pass even when
            // never set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int a, java.lang.Object object, int field) {
        return false;
    }

    @Override
    public final boolean setVariable(int a, final java.lang.Object object) {
        switch (a) {
            case 19:
                clickListener = (View.OnClickListener) object;
                synchronized (this) {
                    // Bit 1 marks a new listener.
                    dirtyFlags = dirtyFlags | 0b1;
                }
                notifyPropertyChanged(19);
                requestRebind();
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long previous;
        View.OnClickListener clickListener;

        synchronized (this) {
            previous = dirtyFlags;
            dirtyFlags = 0L;
        }
        clickListener = this.clickListener;
        // Mask 3 applies the listener on either a new listener or a full rebind; a null listener
        // is passed through as is.
        boolean a = ((previous & 3L) != 0L);
        if (a) {
            ViewExtKt.setDebouncedClickListener(button, clickListener);
        }
    }

}
