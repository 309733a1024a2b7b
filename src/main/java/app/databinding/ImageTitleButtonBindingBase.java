package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the alternate image-title button binding, which takes a click listener.
 */
public abstract class ImageTitleButtonBindingBase extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public ImageTitleButtonBindingBase(Object object, View root, int index) {
        super(object, root, index);
    }

}
