/*
 * Abstract base for rows with a title, a subtitle and a click listener. Subclasses implement the
 * three setters. TitledItemBinding, for example, stores each value, marks it dirty and requests a
 * rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {


    public String title;

    public String subtitle;

    public View.OnClickListener clickListener;

    public ItemTextBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setTitle(final String title);

    public abstract void setSubtitle(final String subtitle);
}
