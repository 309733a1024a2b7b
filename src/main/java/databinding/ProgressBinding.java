/*
 * Concrete binding for the loading layout's single root frame, with no variables. setVariable
 * accepts any id and changes nothing. The one dirty bit set by invalidateAll is only cleared by
 * executeBindings.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class ProgressBinding extends ProductDetailBinding
{
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        return true;
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    public ProgressBinding(Object obj, View view, int i)
    {
        super(obj, view, i);
    }

    /**
     * Built from the inflated view, as the core ui mapper does it. This layout has a single bound
     * view, the root at index 0, and no ids table.
     */
    public ProgressBinding(DataBindingComponent component, View view)
    {
        // Unlike the other bindings, the views here are mapped after the parent constructor runs.
        // The mapped array is used only to clear the root frame's tag.
        this(component, view, 0);
        Object[] bindings = mapBindings(component, view, 1, null, null);
        // -1 marks everything dirty until invalidateAll sets the single bit 1.
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
