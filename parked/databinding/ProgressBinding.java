package databinding;

import android.view.View;

/**
 * Binding with no variables. Its only state is the dirty flag, set to 1 by F() and cleared by z().
 */
public final class ProgressBinding extends ProductDetailBinding
{
    public long dirtyFlags;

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
        return false;
    }

    @Override
    public final void F()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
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
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    public final void z()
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
}
