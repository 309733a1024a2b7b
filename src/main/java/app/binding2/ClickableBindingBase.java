/*
 * Shared base for bindings that carry a single click listener, stored in the public
 * onClickListener field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBindingBase extends ViewDataBinding {
    public View.OnClickListener onClickListener;

    public ClickableBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
