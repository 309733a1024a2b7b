/*
 * Abstract base for the time picker. It holds final references to two buttons and five included
 * row bindings, plus the selected time, which subclasses set through setTime.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.model.notification.NotificationTime;

public abstract class NotificationTimeBinding extends ViewDataBinding {

    // Static Fields
    public static final int NO_LAYOUT_ID = 0;

    // Member Fields
    public final MaterialButton settingButton;

    public final MaterialButton cancelButton;

    public final NotificationTimeBindingBase todayAm9Check;

    public final NotificationTimeBindingBase twoDaysAgoAm9Check;

    public final NotificationTimeBindingBase twoDaysAgoFm6Check;

    public final NotificationTimeBindingBase yesterdayAm9Check;

    public final NotificationTimeBindingBase yesterdayFm6Check;

    /**
     * Null until a subclass's setTime stores a value; a null time matches no row.
     */
    public NotificationTime time;

    // Constructors
    public NotificationTimeBinding(final Object bindingComponent,
                                   final View root,
                                   final MaterialButton settingButton,
                                   final MaterialButton cancelButton,
                                   final NotificationTimeBindingBase todayAm9Check,
                                   final NotificationTimeBindingBase twoDaysAgoAm9Check,
                                   final NotificationTimeBindingBase twoDaysAgoFm6Check,
                                   final NotificationTimeBindingBase yesterdayAm9Check,
                                   final NotificationTimeBindingBase yesterdayFm6Check) {
        // Five local fields, one per row binding, match the localFieldId values 0 to 4 handled in
        // NotificationSettingsBinding.onFieldChange.
        super(bindingComponent, root, 5);

        this.settingButton = settingButton;
        this.cancelButton = cancelButton;
        this.todayAm9Check = todayAm9Check;
        this.twoDaysAgoAm9Check = twoDaysAgoAm9Check;
        this.twoDaysAgoFm6Check = twoDaysAgoFm6Check;
        this.yesterdayAm9Check = yesterdayAm9Check;
        this.yesterdayFm6Check = yesterdayFm6Check;
    }

    // Members Methods
    public abstract void setTime(final NotificationTime time);

}
