/*
 * Abstract binding base for a layout with a text view. It keeps the click listener and string
 * resource that subclasses set and later read in their bindings. The setters are left to
 * subclasses so they can mark themselves dirty.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.res.StringResource;

public abstract class ModelErrorBinding extends ViewDataBinding
{
    public final TextView textView;
    public View.OnClickListener listener;
    public StringResource resource;

    public ModelErrorBinding(Object obj, View view, TextView textView)
    {
        super(obj, view, 0);
        this.textView = textView;
    }

    public abstract void setListener(View.OnClickListener onClickListener);

    public abstract void setResource(StringResource stringResource);
}
