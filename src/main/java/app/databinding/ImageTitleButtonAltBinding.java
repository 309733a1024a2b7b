/*
 * Binds an image-and-title button layout whose only expression is the click listener, held in
 * ImageTitleButtonBindingBase. setVariable stores the listener under id 19 and marks it dirty.
 * executeBindings then attaches it to the button through setDebouncedClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.ext.ViewExtKt;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;

public final class ImageTitleButtonAltBinding extends ImageTitleButtonBindingBase {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image and title are not bound but have ids, so they are mapped to slots 2 and 3,
        // next to the root at 0 and the button at 1.
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.title, 3);
    }

    public final MaterialButton button;

    /**
     * 1 marks a new listener and 2 a full invalidation; the value is -1 during construction until
     * invalidateAll resets it to 2.
     */
    public long dirtyFlags;

    public ImageTitleButtonAltBinding(DataBindingComponent parent, View root) {
        super(parent, root, 0);
        dirtyFlags = -1L;

        Object[] bindings;
        bindings = mapBindings(parent, root, 4, null, viewsWithIds);
        ImageView image = ((ImageView) bindings[2]);
        TextView title = ((TextView) bindings[3]);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int a, java.lang.Object object, int field) {
        // With zero observed fields passed to the base, there is no observable to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int a, final java.lang.Object object) {
        // Returns false for ids other than 19 so the caller knows the variable is not part of this
        // layout.
        switch (a) {
            case 19:
                clickListener = (View.OnClickListener) object;
                synchronized (this) {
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
        // Reapplies the listener on either bit, so the first pass after construction attaches it
        // even if none has been set.
        boolean a = ((previous & 3L) != 0L);
        if (a) {
            ViewExtKt.setDebouncedClickListener(button, clickListener);
        }
    }

}
