/*
 * Base for the main screen binding. It holds the included bottom-navigation binding, the snackbar
 * container and the TopViewModel that subclasses push down to child bindings.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final TopTabBindingBase navigationBinding;

    public final CoordinatorLayout snackbarContainer;

    /** Protected, as generated: Kotlin's `binding.viewModel = x` goes through setViewModel. */
    protected TopViewModel viewModel;

    public MainBaseBinding(Object obj, View view, TopTabBindingBase topTabBindingBase, CoordinatorLayout coordinatorLayout) {
        // One local observable slot, which the subclass uses to watch the navigation binding.
        super(obj, view, 1);
        this.navigationBinding = topTabBindingBase;
        this.snackbarContainer = coordinatorLayout;
    }

    public abstract void setViewModel(TopViewModel topViewModel);

    public TopViewModel getViewModel() {
        return viewModel;
    }
}
