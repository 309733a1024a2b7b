package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a checkable item with title and subtitle; it declares no listener setter though it has
 * the field.
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {
    public String subtitle;
    public String title;
    public Boolean checked;
    public View.OnClickListener clickListener;

    public abstract void setChecked(Boolean checked);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public CheckableItemBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
