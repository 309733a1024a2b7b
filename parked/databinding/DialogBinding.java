package databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;

public final class DialogBinding extends CalendarPermissionBinding
{
    /**
     * Static table from view id to binding index: 1 to 6 for title, image, message1, message2,
     * setting and cancel.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their binding indexes
    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.image, 2);
        viewIdMap.put(R.id.message1, 3);
        viewIdMap.put(R.id.message2, 4);
        viewIdMap.put(R.id.setting, 5);
        viewIdMap.put(R.id.cancel, 6);
    }

    /**
     * Returns true while any dirty bit is set; the flags are read under the instance lock.
     */
    @Override
    public final boolean D()
    {
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            if (l != 0L)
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
            // Sets the only flag bit under the lock, then calls K() outside it.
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final void z()
    {
        synchronized (this)
        {
            // Only clears the flag, because this binding has no variables to apply.
            dirtyFlags = 0L;
        }
    }

    public DialogBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton1)
    {
        super(obj, view, materialButton, materialButton1);
    }
}
