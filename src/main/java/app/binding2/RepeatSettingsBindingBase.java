package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.setting.repeat.RepeatSettingsViewModel;

/**
 * Base for the repeat settings binding; local field 0 is the view model's enabled state flow.
 */
public abstract class RepeatSettingsBindingBase extends ViewDataBinding {
    public final static int VIEW_MODEL_FIELD = 0;

    public RepeatSettingsViewModel mViewModel;

    public abstract void setViewModel(RepeatSettingsViewModel repeatSettingsViewModel);

    public RepeatSettingsBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
