/*
 * Builds a horizontal bar of five included tab item bindings and keeps their selection in step
 * with a TabSelectionViewModel. On a full rebind, each item gets its fixed FortuneTab and its own
 * ClickHandler. Whenever the view model or its tab flow changes, every item is given the currently
 * selected tab. Clicks reach onClick, which maps the handler's index to a tab and calls selectTab
 * on the model. executeBindings takes and clears the dirty bits, then finishes by rebinding all
 * five items.
 */
package app.databinding3;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.evritro.totsuura.R;
import tab.FortuneTab;
import tab.TabSelectionViewModel;
import callback.ClickHandler;

public final class TabBarBinding extends TabBarBaseBinding implements ClickHandler.ClickListener {
    /**
     * Seven binding slots. Slot 1, the LinearLayout, holds five layout_top_tab_item includes at
     * slots 2 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts SENTINEL_UNUSED;
    /**
     * Bits 1, 2, 4, 8 and 16 mark changes reported for items 1 to 5; 32 marks the tab flow, 64 the
     * view model and 128 a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * One handler per item. The index each one is built with is the value that onClick switches
     * on.
     */
    public final ClickHandler tab5ClickListener;
    public final ClickHandler tab3ClickListener;
    public final ClickHandler tab4ClickListener;
    public final ClickHandler tab1ClickListener;
    public final ClickHandler tab2ClickListener;

    static {
        SENTINEL_UNUSED = new ViewDataBinding.IncludedLayouts(7);
        SENTINEL_UNUSED.setIncludes(1, new String[]{"layout_top_tab_item", "layout_top_tab_item", "layout_top_tab_item", "layout_top_tab_item", "layout_top_tab_item"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_top_tab_item, R.layout.layout_top_tab_item, R.layout.layout_top_tab_item, R.layout.layout_top_tab_item, R.layout.layout_top_tab_item});
    }

    public TabBarBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the last argument is null. Slot 0 is the scroll view and slot 1
        // is the row that holds the items.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SENTINEL_UNUSED, null));
    }

    // The bound views are mapped once and handed to the super constructor and the fields.
    private TabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 6 become tab1Item to tab5Item in that order, which fixes each item's position
        // in the bar.
        super(bindingComponent, root, (TabItemBinding) bindings[2], (TabItemBinding) bindings[3], (TabItemBinding) bindings[4], (TabItemBinding) bindings[5], (TabItemBinding) bindings[6]);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) bindings[0];
        horizontalScrollView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        TabItemBinding tabItemBinding = this.tab1Item;
        if (tabItemBinding != null) {
            setContainedBinding(tabItemBinding);
        }
        TabItemBinding tabItemBinding2 = this.tab2Item;
        if (tabItemBinding2 != null) {
            setContainedBinding(tabItemBinding2);
        }
        TabItemBinding tabItemBinding3 = this.tab3Item;
        if (tabItemBinding3 != null) {
            setContainedBinding(tabItemBinding3);
        }
        TabItemBinding tabItemBinding4 = this.tab4Item;
        if (tabItemBinding4 != null) {
            setContainedBinding(tabItemBinding4);
        }
        TabItemBinding tabItemBinding5 = this.tab5Item;
        if (tabItemBinding5 != null) {
            setContainedBinding(tabItemBinding5);
        }
        setRootTag(root);
        // Handlers are built before invalidateAll, because the first executeBindings (bit 128)
        // hands them to the items.
        this.tab5ClickListener = new ClickHandler(this, 5);
        this.tab3ClickListener = new ClickHandler(this, 3);
        this.tab4ClickListener = new ClickHandler(this, 4);
        this.tab1ClickListener = new ClickHandler(this, 1);
        this.tab2ClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar counts as pending when its own bits are clear but any of its items still has
        // work.
        if (this.tab1Item.hasPendingBindings() || this.tab2Item.hasPendingBindings() || this.tab3Item.hasPendingBindings() || this.tab4Item.hasPendingBindings() || this.tab5Item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 128, which is tested alone and is part of mask 224, so every block in
            // executeBindings runs. The items are invalidated separately.
            this.mDirtyFlags = 128;
        }
        this.tab1Item.invalidateAll();
        this.tab2Item.invalidateAll();
        this.tab3Item.invalidateAll();
        this.tab4Item.invalidateAll();
        this.tab5Item.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 set bits 1 to 16 for the items, and id 5, the tab flow registered in
        // executeBindings, sets bit 32. No mask in executeBindings reads bits 1 to 16; they only
        // keep mDirtyFlags non-zero until the next pass.
        switch (localFieldId) {
            case 0:
                return onChangeTab1Item(fieldId);
            case 1:
                return onChangeTab2Item(fieldId);
            case 2:
                return onChangeTab3Item(fieldId);
            case 3:
                return onChangeTab4Item(fieldId);
            case 4:
                return onChangeTab5Item(fieldId);
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each item gets the same lifecycle owner as the bar.
        super.setLifecycleOwner(lifecycleOwner);
        this.tab1Item.setLifecycleOwner(lifecycleOwner);
        this.tab2Item.setLifecycleOwner(lifecycleOwner);
        this.tab3Item.setLifecycleOwner(lifecycleOwner);
        this.tab4Item.setLifecycleOwner(lifecycleOwner);
        this.tab5Item.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 34, the view model, is accepted; any other id returns false.
        if (34 != variableId) {
            return false;
        }
        setViewModel((TabSelectionViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(TabSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 falls in mask 224, so a new view model re-registers the tab flow and resends
            // the selection to every item.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final boolean onChangeTab2Item(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeTab1Item(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeTab4Item(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeTab3Item(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeTab5Item(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void onClick(int tabIndex) {
        // Indices 1 to 5 select TAB1 to TAB5; for example, 3 calls selectTab(FortuneTab.TAB3). Any
        // other index, or a null view model, does nothing.
        if (tabIndex != 1) {
            if (tabIndex != 2) {
                if (tabIndex != 3) {
                    if (tabIndex != 4) {
                        if (tabIndex == 5) {
                            TabSelectionViewModel tabSelectionViewModel = this.viewModel;
                            if (tabSelectionViewModel != null) {
                                tabSelectionViewModel.selectTab(FortuneTab.TAB5);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    TabSelectionViewModel tabSelectionViewModel2 = this.viewModel;
                    if (tabSelectionViewModel2 != null) {
                        tabSelectionViewModel2.selectTab(FortuneTab.TAB4);
                        return;
                    }
                    return;
                }
                TabSelectionViewModel tabSelectionViewModel3 = this.viewModel;
                if (tabSelectionViewModel3 != null) {
                    tabSelectionViewModel3.selectTab(FortuneTab.TAB3);
                    return;
                }
                return;
            }
            TabSelectionViewModel tabSelectionViewModel4 = this.viewModel;
            if (tabSelectionViewModel4 != null) {
                tabSelectionViewModel4.selectTab(FortuneTab.TAB2);
                return;
            }
            return;
        }
        TabSelectionViewModel tabSelectionViewModel5 = this.viewModel;
        if (tabSelectionViewModel5 != null) {
            tabSelectionViewModel5.selectTab(FortuneTab.TAB1);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FortuneTab fortuneTab = null;
        TabSelectionViewModel tabSelectionViewModel = this.viewModel;
        // 224 = 128|64|32, so a full rebind, a new model or a tab flow emission re-registers slot
        // 5 and reads the current value. A null model or flow leaves fortuneTab null.
        if ((dirtyFlags & 224) != 0) {
            MutableStateFlow tabFlow = tabSelectionViewModel != null ? tabSelectionViewModel.getTabFlow() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, tabFlow);
            if (tabFlow != null) {
                fortuneTab = (FortuneTab) tabFlow.getValue();
            }
        }
        if ((dirtyFlags & 128) != 0) {
            // setTab gives each item the tab it stands for. setSelectedTab later gives all items
            // the current selection.
            this.tab1Item.setClickListener(this.tab1ClickListener);
            this.tab1Item.setTab(FortuneTab.TAB1);
            this.tab2Item.setClickListener(this.tab2ClickListener);
            this.tab2Item.setTab(FortuneTab.TAB2);
            this.tab3Item.setClickListener(this.tab3ClickListener);
            this.tab3Item.setTab(FortuneTab.TAB3);
            this.tab4Item.setClickListener(this.tab4ClickListener);
            this.tab4Item.setTab(FortuneTab.TAB4);
            this.tab5Item.setClickListener(this.tab5ClickListener);
            this.tab5Item.setTab(FortuneTab.TAB5);
        }
        if ((dirtyFlags & 224) != 0) {
            this.tab1Item.setSelectedTab(fortuneTab);
            this.tab2Item.setSelectedTab(fortuneTab);
            this.tab3Item.setSelectedTab(fortuneTab);
            this.tab4Item.setSelectedTab(fortuneTab);
            this.tab5Item.setSelectedTab(fortuneTab);
        }
        // The items run after their variables are set above, so the new tab and selection reach
        // their views in this same pass.
        executeBindingsOn(this.tab1Item);
        executeBindingsOn(this.tab2Item);
        executeBindingsOn(this.tab3Item);
        executeBindingsOn(this.tab4Item);
        executeBindingsOn(this.tab5Item);
    }
}
