/*
 * Abstract binding base that holds a TopViewModel and leaves setViewModel to subclasses;
 * BottomNavBinding calls it on its included subs item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

public abstract class SubsTabBindingBase extends ViewDataBinding {

    public TopViewModel viewModel;

    public SubsTabBindingBase(Object object, View root, int index) {
        super(object, root, index);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable TopViewModel arg);

}
