/*
 * Binds a row with a container, a title and a check image to a title, click listener and checked
 * flag kept in the base class. Setters, and setVariable through them, record bits in dirtyFlags
 * and request a rebind. executeBindings clears the bits under the lock and updates only the views
 * whose bit, or the full-invalidation bit 8, is set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ext.ViewExtKt;

public final class ImageRowBinding extends CheckableRowBindingBase {
    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView checkImage;
    /**
     * Bit 1 is title, 2 click listener, 4 checked and 8 full invalidation; it is changed only
     * under this binding's lock.
     */
    public long dirtyFlags;

    public ImageRowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Index 0 is the container, 1 the title and 2 the check image.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.checkImage = imageView;
        imageView.setTag(null);
        setRootTag(view);
        // Replaces the -1 with 8 so the first pass sets the listener, the title and the check
        // image's visibility.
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 32, 19 and 7 are the ones setTitle, setClickListener and setChecked report; any
        // other id returns false and changes nothing.
        if (32 == variableId) {
            setTitle((String) variable);
        } else if (19 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (7 != variableId) {
                return false;
            }
            setChecked((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps setter calls made during this pass for the next one.
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        View.OnClickListener onClickListener = this.clickListener;
        Boolean bool = this.checked;
        // Each mask pairs a field bit with 8. For example, after only setChecked, dirtyFlags is 4,
        // so 4 & 12 is nonzero while 4 & 9 and 4 & 10 are zero, and only the check image changes.
        long titleDirty = dirtyFlags & 9;
        long checkedDirty = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            ViewExtKt.setDebouncedClickListener(this.container, onClickListener);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if (checkedDirty != 0) {
            // The checked flag is shown by toggling the image's visibility through the helper.
            ViewExtKt.setVisibilityFromBoolean(this.checkImage, bool);
        }
    }
}
