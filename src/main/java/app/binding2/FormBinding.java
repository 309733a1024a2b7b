/*
 * Abstract data-binding base for a profile setting form. It holds final references to the form's
 * views, which a subclass constructor passes in, and a mutable view model that subclasses fill
 * through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.setting.ProfileSettingViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FormBinding extends ViewDataBinding {

    // Static Fields
    public static final int NO_LAYOUT_ID = 0;

    // Member Fields
    public final ConstraintLayout birthdayInputLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final MaterialButton saveButton;

    public final TextView birthdayFixedText;

    public final ConstraintLayout birthdayFixedLayout;

    public final TextView timeText;

    public final AppCompatEditText editText;

    public final MaterialButton cancelButton;

    public final TextView emptyText;

    /**
     * Left null by this constructor; only a subclass's setViewModel assigns it.
     */
    public ProfileSettingViewModel viewModel;

    // Constructors
    public FormBinding(final Object bindingComponent,
                       final View root,
                       final ConstraintLayout rootLayout,
                       final TextView titleText,
                       final TextView subtitleText,
                       final MaterialButton saveButton,
                       final TextView dateText,
                       final ConstraintLayout dateLayout,
                       final TextView timeText,
                       final AppCompatEditText editText,
                       final MaterialButton deleteButton,
                       final TextView emptyText) {
        // Six is the local field count given to ViewDataBinding, which sizes the table of observed
        // fields that subclasses can register.
        super(bindingComponent, root, 6);

        // The parameters are stored under other names: rootLayout goes to birthdayInputLayout,
        // dateText to birthdayFixedText, dateLayout to birthdayFixedLayout and deleteButton to
        // cancelButton. Callers must pass the views in parameter order, not in field order.
        this.birthdayInputLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.birthdayFixedText = dateText;
        this.birthdayFixedLayout = dateLayout;
        this.timeText = timeText;
        this.editText = editText;
        this.cancelButton = deleteButton;
        this.emptyText = emptyText;
    }

    // Members Methods
    public abstract void setViewModel(final ProfileSettingViewModel vm);

}
