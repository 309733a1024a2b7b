/*
 * Binds a layout with a text view and a button to two variables, a click listener and a string
 * resource. Each setter stores its value, sets a dirty bit (1 for the listener, 2 for the
 * resource) and requests a rebind. executeBindings takes and clears the bits under the lock and
 * applies only what changed. The text shows the resolved string, and its visibility follows
 * whether a resource is set.
 */
package databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.model.res.StringResource;

import app.ui.ext.ViewExtKt;

public final class ActionTextBinding extends ModelErrorBinding
{
    public long dirtyFlags;
    public final MaterialButton button;

    public ActionTextBinding(DataBindingComponent component, View view)
    {
        // 3 views are mapped: the root layout at slot 0, the text view at 1 and the button at 2.
        this(component, view, mapBindings(component, view, 3, null, null));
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
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 4 is the all-dirty bit, which both masks in executeBindings include, so the next
            // pass reapplies both the listener and the text.
            dirtyFlags = 4L;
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
        // 19 and 21 are the binding ids for the listener and the resource. Any other id is refused
        // by returning false.
        if (19 == localFieldId)
        {
            setListener((View.OnClickListener) obj);
        }
        else
        {
            if (21 != localFieldId)
            {
                return false;
            }
            setResource((StringResource) obj);
        }
        return true;
    }

    @Override
    public final void setListener(View.OnClickListener listener)
    {
        this.listener = listener;
        synchronized (this)
        {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setResource(StringResource stringResource)
    {
        resource = stringResource;
        synchronized (this)
        {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long flag;
        synchronized (this)
        {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = listener;
        StringResource strRes = resource;

        // Mask 5 (1|4) means a listener change or invalidateAll(); mask 6 (2|4) means a resource change or
        // F(). For example, flags 2 update only the text and leave the click listener alone.
        boolean flag2 = (flag & 5L) != 0;
        long flag1 = (flag & 6L);
        boolean flag3 = false;
        String string = null;

        if (flag1 != 0)
        {
            // With a null resource the text is set to null and flag3 stays false.
            if (strRes != null)
            {
                flag3 = true;
            }
            if (strRes != null)
            {
                string = strRes.getString(getRoot().getContext());
            }
        }

        if (flag2)
        {
            ViewExtKt.setDebouncedClickListener(button, onClickListener);
        }
        if (flag1 != 0)
        {
            TextViewBindingAdapter.setText(textView, string);
            ViewExtKt.setVisibilityFromBoolean(textView, flag3);
        }
    }

    private ActionTextBinding(DataBindingComponent component, View view, Object[] obj)
    {
        super(component, view, (TextView) obj[1]);
        // -1 marks every bit dirty while the views are attached. invalidateAll then sets the usual
        // all-dirty value, 4.
        dirtyFlags = -1L;
        ((LinearLayout) obj[0]).setTag(null);
        button = (MaterialButton) obj[2];
        button.setTag(null);
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
