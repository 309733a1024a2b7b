/*
 * Abstract base that only passes its arguments on to ViewDataBinding's constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding
{
    public ViewBindingBase(Object obj, View view, int i)
    {
        super(obj, view, i);
    }
}
