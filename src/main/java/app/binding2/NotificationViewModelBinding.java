/*
 * Abstract base for bindings driven by a NotificationSettingViewModel. It holds the view model,
 * which subclasses assign in setViewModel, and lets each subclass choose its local field count.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notification.ui.NotificationSettingViewModel;

public abstract class NotificationViewModelBinding extends ViewDataBinding {

    // Static Fields
    public static final int NO_LAYOUT_ID = 0;

    // Member Fields
    public NotificationSettingViewModel viewModel;

    // Constructors
    public NotificationViewModelBinding(final Object bindingComponent,
                                        final View root,
                                        final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // Members Methods
    public abstract void setViewModel(final NotificationSettingViewModel vm);

}
