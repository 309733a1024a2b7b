/*
 * Abstract binding base holding a TopViewModel with setViewModel left abstract; BottomNavBinding
 * implements it and forwards the model to its five tabs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

public abstract class TopTabBindingBase extends ViewDataBinding {

    public TopViewModel viewModel;

    public TopTabBindingBase(Object object, View root, int index) {
        super(object, root, index);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable TopViewModel arg);

}
