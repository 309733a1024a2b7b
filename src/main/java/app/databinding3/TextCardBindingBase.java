/*
 * Abstract data-binding base that holds the click listener, label and model fields, which
 * subclasses set and read when binding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextCardBindingBase extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public String label;
    public Object model;

    public TextCardBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
