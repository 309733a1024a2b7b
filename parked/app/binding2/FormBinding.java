package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.setting.ProfileSettingViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the profile setting form; six local fields are observed.
 */
public abstract class FormBinding extends ViewDataBinding {

    // Static Fields
    public static final int NO_LAYOUT_ID = 0;

    // Member Fields
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final MaterialButton saveButton;

    public final TextView dateText;

    public final ConstraintLayout dateLayout;

    public final TextView timeText;

    public final AppCompatEditText editText;

    public final MaterialButton deleteButton;

    public final TextView emptyText;

    /**
     * Applied by subclasses through setViewModel; null until set.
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
        // Six observed local fields, declared here for the subclass bindings.
        super(bindingComponent, root, 6);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.dateText = dateText;
        this.dateLayout = dateLayout;
        this.timeText = timeText;
        this.editText = editText;
        this.deleteButton = deleteButton;
        this.emptyText = emptyText;
    }

    // Members Methods
    public abstract void setViewModel(final ProfileSettingViewModel vm);

}
