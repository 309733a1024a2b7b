/*
 * Binds a label string and a click listener onto a card with a single text view. Setters set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock,
 * reinstalls the listener for bit 4 or 8, and sets the text for bit 1 or 8, where bit 8 is the
 * full invalidation.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ext.ViewExtKt;

public final class ModelFortuneItemNavigationBinding extends TextCardBindingBase {
    public long dirtyFlags;
    public final CardView cardView;
    public final TextView labelView;

    public ModelFortuneItemNavigationBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // All bits start set until invalidateAll at the end of the constructor narrows them to bit
        // 8.
        this.dirtyFlags = -1;
        // No index map is needed: slot 0 is the card root and slot 1 is the label view.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (32 == variableId) {
            this.label = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(32);
            requestRebind();
            return true;
        } else if (33 == variableId) {
            // The model is stored without a dirty bit or a rebind request, so setting it changes
            // no view.
            this.model = value;
            return true;
        } else if (19 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) value);
            return true;
        }
    }

    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 12 and 9, so one full invalidation refreshes both the
            // listener and the label.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelValue = this.label;
        View.OnClickListener listener = this.clickListener;
        // Example: setClickListener alone leaves bit 4. 4 & 12 is nonzero and 4 & 9 is zero, so
        // only the listener is reinstalled.
        if ((flags & 12) != 0) {
            ViewExtKt.setDebouncedClickListener(this.cardView, listener);
        }
        if ((flags & 9) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelValue);
        }
    }
}
