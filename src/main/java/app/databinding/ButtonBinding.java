/*
 * Binds a button layout whose only expression is the click listener. Setting variable 19 stores
 * the listener and marks it dirty, and executeBindings hands it to setDebouncedClickListener for
 * the button. Construction maps four views, clears the tags of the root and the button, and runs a
 * full invalidation so the listener is applied on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ext.ViewExtKt;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;

public final class ButtonBinding extends ButtonBindingBase {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image and title carry no expressions but have ids, so this map places them at
        // indexes 2 and 3 of the bindings array.
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.title, 3);
    }

    /**
     * Bit 1 means the listener changed and bit 2 means full invalidation; mask 3 in
     * executeBindings reacts to either.
     */
    public long dirtyFlags;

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
        // The base is built with zero observed fields, so there is never a field change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int a, final java.lang.Object object) {
        switch (a) {
            // Variable id 19 is the click listener; any other id returns false.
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
        boolean a = ((previous & 3L) != 0L);
        // Applied on either bit, so whatever the field holds at that moment, including null, is
        // passed on.
        if (a) {
            ViewExtKt.setDebouncedClickListener(button, clickListener);
        }
    }

    /**
     * Built from the inflated view, as the main mapper does it. It expects four bound views at
     * indexes 0 to 3: the root ConstraintLayout, the button, the image and the text.
     */
    public ButtonBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, viewsWithIds));
    }

    private ButtonBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Delegates to the public three-argument constructor, which hands the button to the base;
        // bindings[1] must therefore be the MaterialButton.
        this(component, view, (MaterialButton) bindings[1]);
        ImageView image = (ImageView) bindings[2];
        TextView text = (TextView) bindings[3];
        // Set to all ones first, then narrowed to 2 by invalidateAll at the end.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public ButtonBinding(Object object, View root, MaterialButton button) {
        super(object, root, button);
    }

}
