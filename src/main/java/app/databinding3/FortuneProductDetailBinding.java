/*
 * Holds the five text views of a product detail layout and two variables, a click listener and a
 * FortuneProductDetail, for a concrete binding to fill. It observes no fields, so the super call
 * passes 0.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.fortune.FortuneProductDetail;

public abstract class FortuneProductDetailBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView noticeText;
    public final TextView priceText;
    public FortuneProductDetail productDetail;
    public final TextView stockText;

    /**
     * Arguments map in order to the name, price, description, stock and notice text views.
     */
    public FortuneProductDetailBinding(Object _bindingComponent2, View _root, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent2, _root, 0);
        this.nameText = textView;
        this.priceText = textView2;
        this.descriptionText = textView3;
        this.stockText = textView4;
        this.noticeText = textView5;
    }
}
