/*
 * Abstract binding for a toolbar layout with a ConstraintLayout container and left and right image
 * buttons, carrying an EntryViewModel that the subclass setter applies. ModelSettingBinding passes
 * its view model here whenever its view-model or full-invalidation bits are dirty.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.entry.EntryViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageButton leftButton;
    public final ImageButton rightButton;

    public ToolbarBinding(Object bindingComponent, View root, ImageButton leftButton, ImageButton rightButton,
                          ConstraintLayout container) {
        // Two observable local fields are reserved for the subclass.
        super(bindingComponent, root, 2);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.container = container;
    }

    public EntryViewModel mViewModel;

    public abstract void setViewModel(EntryViewModel viewModel);
}
