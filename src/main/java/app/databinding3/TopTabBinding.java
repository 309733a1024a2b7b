/*
 * Declares the abstract binding base that holds a TabSelectionViewModel in mModel. Subclasses
 * implement setModel to store the model and schedule a rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tab.TabSelectionViewModel;

public abstract class TopTabBinding extends ViewDataBinding {
    public TabSelectionViewModel mModel;
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }
    public abstract void setModel(TabSelectionViewModel itemTabBarViewModel);

    public TopTabBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }
}
