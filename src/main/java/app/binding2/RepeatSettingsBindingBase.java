/*
 * Holds the RepeatSettingsViewModel for a repeat settings screen and inflates its layout;
 * RepeatSettingsBinding implements setViewModel to store the model and schedule a rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.setting.repeat.RepeatSettingsViewModel;
import com.evritro.totsuura.R;

public abstract class RepeatSettingsBindingBase extends ViewDataBinding {
    public final static int VIEW_MODEL_FIELD = 0;

    public RepeatSettingsViewModel mViewModel;

    public abstract void setViewModel(RepeatSettingsViewModel repeatSettingsViewModel);

    public RepeatSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public RepeatSettingsBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static RepeatSettingsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type through the inferred generic type, so the layout must be
        // bound by a subclass or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting_calendar_week, root, attachToRoot);
    }

}
