/*
 * Declares the variables for a checkable item binding, a title, subtitle, enabled flag and click
 * listener, with abstract setters that a concrete binding implements to store each value and
 * rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
    public String subtitle;
    public String title;
    public Boolean enabled;
    public View.OnClickListener onClickListener;

    public abstract void setEnabled(Boolean enabled);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public CheckableItemBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
