/*
 * Declares the abstract binding base that holds a PurchaseViewModel in mModel. Concrete subclasses
 * implement setModel to store the model and schedule a rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import yd.PurchaseViewModel;

public abstract class FortuneDetailBinding extends ViewDataBinding {
    public PurchaseViewModel mModel;
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }
    public abstract void setModel(PurchaseViewModel purchaseViewModel);

    public FortuneDetailBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }
}
