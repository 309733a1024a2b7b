/*
 * Binds one bottom-navigation item to a MainTab, a selected flag and a TopViewModel. Each setter
 * sets its own bit in mDirtyFlags and requests a rebind, and each emission from the view model's
 * selected-tab StateFlow sets another bit. executeBindings redraws only what the pending bits
 * affect: icon and label from the tab, the indicator from whether this tab equals the selected
 * one, and the selected icon from the flag. A click on the root asks the view model to select this
 * item's tab.
 */
package app.databinding;

import kotlinx.coroutines.flow.StateFlow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.main.top.MainTab;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.callback.ClickHandler;
import app.callback.ClickHandler.ClickHandlerListener;

import app.ui.ext.ViewExtKt;

import kotlin.NoWhenBranchMatchedException;

public final class TabItemBinding extends TabItemBaseBinding implements ClickHandlerListener {
    public final ClickHandler mCallback2;
    /**
     * Bit meaning: 1 is a selected-tab flow emission, 2 a tab set, 4 a selected flag set, 8 a view
     * model replacement and 16 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final View indicator;
    public final ImageView selectedIcon;
    public final ConstraintLayout mboundView0;

    public TabItemBinding(DataBindingComponent bindingComponent, View view) {
        // No ids or includes are passed, so all five slots are tagged views: root, icon, label,
        // indicator and selected icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2]);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.indicator = (View) objArr[3];
        this.indicator.setTag(null);
        this.selectedIcon = (ImageView) objArr[4];
        this.selectedIcon.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainTab tab = this.tab;
        Boolean selected2 = this.selected;
        TopViewModel vm = this.viewModel;
        // 0x1b covers bits 1, 2, 8 and 16, because the indicator depends on the flow value, this
        // tab and the view model.
        long indicatorFlags = dirtyFlags & 0x1bL;
        boolean isCurrentTab = false;
        if (indicatorFlags != 0L) {
            StateFlow selectedTab;
            if (vm != null) {
                selectedTab = vm.getSelectedTabFlow();
            } else {
                selectedTab = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedTab);
            // Enum constants compare by identity, so == is enough. For example, tab FORTUNE with
            // flow value FORTUNE gives true and shows the indicator, while flow value CALENDAR
            // gives false.
            if (tab == (selectedTab != null ? (MainTab) selectedTab.getValue() : null)) {
                isCurrentTab = true;
            }
        }
        // 0x14 covers bits 4 and 16, so only the selected flag and a full invalidation touch the
        // selected icon.
        long selectedFlags = dirtyFlags & 0x14L;
        // 0x12 covers bits 2 and 16. The tab must be non-null whenever either bit is pending,
        // including the first pass after invalidateAll, or the null check below throws.
        if ((dirtyFlags & 0x12L) != 0L) {
            ImageView iconView = this.icon;
            Intrinsics.checkNotNullParameter(iconView, "<this>");
            Intrinsics.checkNotNullParameter(tab, "tab");
            int iconRes;
            switch (tab) {
                case CALENDAR:
                    iconRes = R.drawable.ic_tab_calendar;
                    break;
                case FORTUNE:
                    iconRes = R.drawable.ic_tab_fortune;
                    break;
                case SUBS:
                    iconRes = R.drawable.ic_tab_subs;
                    break;
                case ENTRY:
                    iconRes = R.drawable.ic_tab_entry;
                    break;
                case SETTING:
                    iconRes = R.drawable.all_setting;
                    break;
                // Reached only by a MainTab constant not listed above, which throws.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            iconView.setImageResource(iconRes);
            TextView labelView = this.label;
            Intrinsics.checkNotNullParameter(labelView, "<this>");
            int labelRes;
            switch (tab) {
                case CALENDAR:
                    labelRes = R.string.calendar;
                    break;
                case FORTUNE:
                    labelRes = R.string.fortune;
                    break;
                case SUBS:
                    labelRes = R.string.your_fortune;
                    break;
                case ENTRY:
                    labelRes = R.string.entry;
                    break;
                case SETTING:
                    labelRes = R.string.setting;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The text is resolved through the label's own context, so it follows that view's
            // resources.
            labelView.setText(labelView.getContext().getText(labelRes));
        }
        // Bit 16 comes only from invalidateAll, so the click listener is set once per full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewExtKt.setDebouncedClickListener(this.mboundView0, this.mCallback2);
        }
        if (indicatorFlags != 0L) {
            ViewExtKt.setVisibilityFromBoolean(this.indicator, isCurrentTab);
        }
        if (selectedFlags != 0L) {
            ViewExtKt.setVisibilityFromBoolean(this.selectedIcon, selected2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object object) {
        // Variable ids map to setters: 29 to the tab, 17 to the selected flag and 34 to the view
        // model. Unknown ids return false.
        if (29 == i) {
            setTab((MainTab) object);
        } else if (17 == i) {
            setSelected((Boolean) object);
        } else if (34 == i) {
            setViewModel((TopViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object object, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        StateFlow selectedTab = (StateFlow) object;
        // Only slot 0, the selected-tab flow, is registered, and only field id 0 sets bit 1.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setTab(MainTab mainTab) {
        this.tab = mainTab;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(TopViewModel topViewModel) {
        this.viewModel = topViewModel;
        synchronized (this) {
            // Bit 8 lies inside 0x1b, so a new view model has its selected-tab flow registered on
            // the next pass.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // Reads the tab and view model at click time, so later setter calls are honoured. The
        // handler id is ignored, and a null view model makes the click a no-op.
        MainTab tab = this.tab;
        TopViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.handleSelectTab(tab);
        }
    }
}
