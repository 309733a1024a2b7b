/*
 * Abstract binding base that holds the button and the click listener, with zero observed fields
 * passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBindingBase extends ViewDataBinding {

    public final MaterialButton button;

    public View.OnClickListener clickListener;

    public ButtonBindingBase(Object object, View root, MaterialButton button) {
        super(object, root, 0);
        this.button = button;
    }

}
