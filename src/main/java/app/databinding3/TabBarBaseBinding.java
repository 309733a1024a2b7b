/*
 * Declares the shape shared by tab bar bindings: five included item bindings, a
 * TabSelectionViewModel variable and an abstract setter for it, which TabBarBinding implements.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tab.TabSelectionViewModel;

public abstract class TabBarBaseBinding extends ViewDataBinding {

    public TabSelectionViewModel viewModel;
    public final TabItemBinding tab1Item;
    public final TabItemBinding tab2Item;
    public final TabItemBinding tab3Item;
    public final TabItemBinding tab4Item;
    public final TabItemBinding tab5Item;

    public abstract void setViewModel(TabSelectionViewModel tabSelectionViewModel);

    public TabBarBaseBinding(Object _bindingComponent2, View _root, TabItemBinding tab1ItemBinding, TabItemBinding tab2ItemBinding, TabItemBinding tab3ItemBinding, TabItemBinding tab4ItemBinding, TabItemBinding tab5ItemBinding) {
        // Six observable local fields, which TabBarBinding's onFieldChange handles as ids 0 to 5.
        super(_bindingComponent2, _root, 6);
        this.tab1Item = tab1ItemBinding;
        this.tab2Item = tab2ItemBinding;
        this.tab3Item = tab3ItemBinding;
        this.tab4Item = tab4ItemBinding;
        this.tab5Item = tab5ItemBinding;
    }
}
