/*
 * Declares the abstract binding base that holds a FortuneContentDetailViewModel in mModel.
 * Concrete subclasses implement setModel to store the model and schedule a rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fortune.content.detail.FortuneContentDetailViewModel;

public abstract class BannerBinding extends ViewDataBinding {
    public FortuneContentDetailViewModel mModel;
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }
    public abstract void setModel(FortuneContentDetailViewModel model);

    public BannerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
