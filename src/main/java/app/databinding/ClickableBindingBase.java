/*
 * Abstract binding base that adds only a public click listener field and forwards its
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBindingBase extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public ClickableBindingBase(Object object, View root, int index) {
        super(object, root, index);
    }

}
