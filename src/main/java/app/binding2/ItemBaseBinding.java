/*
 * Abstract binding base that holds a title, an enabled flag, a value and a click listener for
 * subclasses; it declares no setters of its own.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {


    public String title;

    public Boolean enabled;

    public Object value;

    public View.OnClickListener clickListener;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
