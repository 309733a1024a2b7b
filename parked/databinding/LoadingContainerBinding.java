package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

public final class LoadingContainerBinding extends ViewBindingBase
{
    public static final ViewDataBinding.c_2 includedLayouts;
    public long dirtyFlags;
    public final ProductDetailBinding loadingBinding;

    static
    {
        // Declares layout_loading as the include at binding index 1. The constructor later reads
        // that binding from obj[1].
        includedLayouts = new ViewDataBinding.c_2(2);
        String[] tmp = {"layout_loading"};
        includedLayouts.a(0, new int[]{1}, new int[]{R.layout.layout_loading}, tmp);
    }

    public LoadingContainerBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.H(component, view, 2, includedLayouts, null));
    }

    @Override
    public final boolean D()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        // Dirty if either this binding or the included loading binding is dirty.
        return loadingBinding.D();
    }

    @Override
    public final void F()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        // F() is forwarded, so the included binding is marked as well as this one.
        loadingBinding.F();
        K();
    }

    @Override
    public final boolean I(int i, int j, Object obj)
    {
        return false;
    }

    @Override
    public final boolean O(int i, Object obj)
    {
        return true;
    }

    @Override
    public final void z()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
        // The included binding is handled only after this binding's own flag is cleared.
        loadingBinding.A();
    }

    private LoadingContainerBinding(DataBindingComponent component, View view, Object[] obj)
    {
        super(component, view, 0);
        dirtyFlags = -1L;
        loadingBinding = (ProductDetailBinding) obj[1];
        // obj[1] may be null, so it is only linked back to this binding when present.
        if (loadingBinding != null)
        {
            loadingBinding.w = this;
        }
        ((FrameLayout) obj[0]).setTag(null);
        N(view);
        F();
    }
}
