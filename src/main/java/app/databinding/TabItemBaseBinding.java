/*
 * Base for one bottom-navigation item. It exposes the icon and label views and the three bound
 * variables (tab, selected flag and TopViewModel) that subclasses set and redraw.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.top.MainTab;

import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

public abstract class TabItemBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    public Boolean selected;

    public MainTab tab;

    public TopViewModel viewModel;

    public abstract void setSelected(Boolean bool);

    public abstract void setTab(MainTab mainTab);

    public abstract void setViewModel(TopViewModel topViewModel);

    public TabItemBaseBinding(Object obj, View view, ImageView imageView, TextView textView) {
        // One local observable slot, which the subclass uses for the view model's selected-tab
        // flow.
        super(obj, view, 1);
        this.icon = imageView;
        this.label = textView;
    }
}
