/*
 * Abstract binding for the fragment_setting_calendar_setting layout that exposes its
 * EpoxyRecyclerView and holds a SettingTelriRioViewModel whose setter a subclass supplies. inflate
 * hands the layout to DataBindingUtil, which builds the binding for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evritro.totsuura.R;

import telririo.SettingTelriRioViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    /**
     * Passed as the local field count, so no observable fields are tracked.
     */
    public static final int NO_ID = 0;

    public final EpoxyRecyclerView recyclerView;

    public SettingTelriRioViewModel mViewModel;

    public abstract void setViewModel(SettingTelriRioViewModel viewModel);

    public SettingTelriRioViewModel getViewModel() {
        return mViewModel;
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting_calendar_setting, root, attachToRoot);
    }

    public RecyclerBinding2(Object bindingComponent, View root,
                            EpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, NO_ID);
        this.recyclerView = recyclerView;
    }
}
