/*
 * Base for the contact form binding that holds its view model; the subclass supplies the local
 * field count, seven for the flows it observes.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import feature.setting.contact.SettingContactEditViewModel;

public abstract class ContactFormBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public SettingContactEditViewModel viewModel;

    public abstract void setViewModel(SettingContactEditViewModel contactEditViewModel);

    public ContactFormBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
