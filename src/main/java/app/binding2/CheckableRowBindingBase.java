/*
 * Holds the title, checked state and click listener for a checkable row; RepeatSettingsBinding
 * pushes values into its included rows through these abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBindingBase extends ViewDataBinding {
    public String title;
    public Boolean checked;
    public View.OnClickListener clickListener;

    public abstract void setChecked(Boolean checked);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setTitle(String title);

    public CheckableRowBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
