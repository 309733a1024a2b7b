/*
 * Sets one view's layout height from a single Integer variable. setVariable accepts only id 12: it
 * stores the value, marks bit 1 dirty and requests a rebind, and invalidateAll sets bit 2. When
 * either bit is set, executeBindings clears the bits, writes the value into the view's existing
 * layout params and sets them back so the view lays out again.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.BaseTextBinding;

public final class HeightBinding extends BaseTextBinding
{
    public long dirtyFlags;
    public final View view;

    public HeightBinding(DataBindingComponent component, View view)
    {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj)
    {
        if (12 == localFieldId)
        {
            text = (Integer) obj;
            synchronized (this)
            {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Integer integer = (Integer) text;
        // Mask 3 covers both the variable bit and the invalidate bit. A null value becomes height
        // 0, for example after invalidateAll when no variable has been set.
        long l1 = l & 3L;
        int j;

        if (l1 != 0L && integer != null)
        {
            j = integer.intValue();
        }
        else
        {
            j = 0;
        }

        if (l1 != 0L)
        {
            View view = this.view;
            Intrinsics.checkNotNullParameter(view, "<this>");
            ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
            if (layoutparams != null)
            {
                layoutparams.height = j;
            }
            else
            {
                layoutparams = null;
            }

            // Setting the params back, and not only changing their field, is what makes the new
            // height take effect.
            view.setLayoutParams(layoutparams);
        }
    }

    private HeightBinding(DataBindingComponent component, View view, Object[] obj)
    {
        super(component, view, 0);
        dirtyFlags = -1L;
        // The one mapped slot is the root itself, so the resized view is the layout's root.
        this.view = (View) obj[0];
        this.view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
