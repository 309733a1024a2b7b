/*
 * Base for the contact detail binding that holds the bound view model and the back button, and
 * declares three observable local fields, matching the three flows the subclass registers.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.setting.contact.SettingContactSendViewModel;

public abstract class ContactDetailBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public SettingContactSendViewModel viewModel;
    public final MaterialButton backButton;

    public abstract void setViewModel(SettingContactSendViewModel settingContactSendViewModel);

    public ContactDetailBindingBase(Object obj, View view, MaterialButton materialButton) {
        super(obj, view, 3);
        this.backButton = materialButton;
    }
}
