/*
 * Binds a frame layout that includes the loading layout as a child binding. It has no variables of
 * its own. Pending checks and invalidation are passed on to the included binding, and
 * executeBindings clears its own bit and then runs the child's bindings.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

public final class LoadingContainerBinding extends ViewBindingBase
{
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags;
    public final ProductDetailBinding loadingBinding;

    static
    {
        // Two views are tracked: the root at slot 0 and the included layout at slot 1, whose
        // binding is created from R.layout.layout_loading.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        String[] tmp = {"layout_loading"};
        includedLayouts.setIncludes(0, tmp, new int[]{1}, new int[]{R.layout.layout_loading});
    }

    public LoadingContainerBinding(DataBindingComponent component, View view)
    {
        this(component, view, mapBindings(component, view, 2, includedLayouts, null));
    }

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
        // Pending work in the included binding counts as pending here too, so a rebind of the
        // container reaches the child.
        return loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        loadingBinding.invalidateAll();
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
        executeBindingsOn(loadingBinding);
    }

    private LoadingContainerBinding(DataBindingComponent component, View view, Object[] obj)
    {
        super(component, view, 0);
        dirtyFlags = -1L;
        loadingBinding = (ProductDetailBinding) obj[1];
        if (loadingBinding != null)
        {
            setContainedBinding(loadingBinding);
        }
        ((FrameLayout) obj[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
