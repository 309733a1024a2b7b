/*
 * Abstract base for a product row binding that holds the row's Product and the selected Product;
 * subclasses implement both setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subscription.appeal.SubscriptionAppealViewData.Product;

public abstract class ItemBinding extends ViewDataBinding {
    public Product item;
    public Product selectedItem;

    public abstract void setItem(Product product);

    public abstract void setSelectedItem(Product product);

    public ItemBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
