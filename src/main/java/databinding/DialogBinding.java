/*
 * Binds a dialog layout with a title, an image, two messages and two buttons, none of which take
 * data. It has one dirty bit: invalidateAll sets it and executeBindings only clears it, and
 * setVariable accepts any id without storing anything. The static id table lets mapBindings put
 * each view that has an id into its slot.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;

public final class DialogBinding extends CalendarPermissionBinding
{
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

    @Override
    public final boolean hasPendingBindings()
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

    public DialogBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton1)
    {
        super(obj, view, materialButton, materialButton1);
    }

    /**
     * Built from the inflated view, as the core ui mapper does it. The 7 is the number of views in
     * this layout, from index 0 at the root to index 6; viewIdMap gives each view with an id its
     * slot.
     */
    public DialogBinding(DataBindingComponent component, View view)
    {
        this(component, view, mapBindings(component, view, 7, null, viewIdMap));
    }

    private DialogBinding(DataBindingComponent component, View view, Object[] bindings)
    {
        // Slot 6 (cancel) becomes firstButton and slot 5 (setting) becomes secondButton, the
        // reverse of their order in the id table.
        this(component, view, (MaterialButton) bindings[6], (MaterialButton) bindings[5]);
        ImageView imageView = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[3];
        TextView textView1 = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[1];
        // -1 marks everything dirty until invalidateAll replaces it with 1 and requests the first
        // rebind.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
