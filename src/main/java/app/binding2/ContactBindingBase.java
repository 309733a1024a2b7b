/*
 * Base for the contact-completed screen binding: it keeps the SettingContactCompletedViewModel,
 * which ContactButtonBinding stores through setViewModel and reads whenever its button is clicked.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import feature.setting.contact.SettingContactCompletedViewModel;

public abstract class ContactBindingBase extends ViewDataBinding {
    public final static int VIEW_MODEL_FIELD = 0;
    public SettingContactCompletedViewModel viewModel;

    public abstract void setViewModel(SettingContactCompletedViewModel settingContactCompletedViewModel);

    public ContactBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

}
