/*
 * Abstract binding type for the loading layout, with no bound variables. The static inflate method
 * inflates R.layout.layout_loading through the default binding component and returns it as this
 * type, attaching it to the given root if asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

public abstract class ProductDetailBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ProductDetailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
