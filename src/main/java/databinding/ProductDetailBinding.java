package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with no variables; LOCAL_FIELD_COUNT is 0.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ProductDetailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
