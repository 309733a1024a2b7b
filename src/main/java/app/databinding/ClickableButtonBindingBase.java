/*
 * Abstract binding base declaring just a public click listener, forwarding constructor arguments,
 * including the observed-field count, to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableButtonBindingBase extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public ClickableButtonBindingBase(Object object, View root, int index) {
        super(object, root, index);
    }

}
