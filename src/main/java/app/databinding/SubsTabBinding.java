/*
 * Binds the subscription tab. Its icon shows whether the view model's selected-tab flow currently
 * holds MainTab.SUBS, and a click on the root asks the view model to select that tab. setViewModel
 * or an emission of the selected-tab flow sets a dirty bit. executeBindings then re-registers the
 * flow, reads its value and swaps the drawable. Clicks reach onClick through a ClickHandler.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.main.top.MainTab;
import app.ui.ext.ViewExtKt;

import app.callback.ClickHandler;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.flow.StateFlow;

public final class SubsTabBinding extends SubsTabBindingBase implements ClickHandler.ClickHandlerListener {

    public final ConstraintLayout root;

    public final ImageView icon;

    /**
     * Forwards root clicks to onClick with source id 1; onClick does not inspect the id.
     */
    public final ClickHandler clickHandler;

    /**
     * Bit 1 selected-tab flow emitted, bit 2 view model replaced, bit 4 full invalidation.
     */
    public long dirtyFlags;

    public SubsTabBinding(DataBindingComponent parent, View root) {
        // One observed field: the selected-tab flow in slot 0.
        super(parent, root, 1);
        dirtyFlags = -1L;

        Object[] bindings0;
        bindings0 = mapBindings(parent, root, 2, null, null);
        this.root = ((ConstraintLayout) bindings0[0]);
        this.root.setTag(null);

        icon = ((ImageView) bindings0[1]);
        icon.setTag(null);

        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach to the
        // root.
        clickHandler = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, final java.lang.Object object, int field) {
        switch (index) {
            case 0:
                final StateFlow<MainTab> observable = ((StateFlow<MainTab>)object);
                // Only field id 0 counts; it sets bit 1 and returns true so a rebind is scheduled.
                if ((field != 0)) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0b1;
                }
                return true;

            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int a, final java.lang.Object object) {
        switch (a) {
            case 34:
                setViewModel(((TopViewModel) (object)));
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable TopViewModel arg) {
        viewModel = arg;
        synchronized (this) {
            dirtyFlags = (dirtyFlags | 2);
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long previous;
        TopViewModel topViewModel;
        Drawable drawable;

        synchronized (this) {
            previous = dirtyFlags;
            dirtyFlags = 0L;
        }
        topViewModel = viewModel;
        // 7 covers all three bits, so the icon is recomputed on any change, including
        // construction.
        boolean selectedTabChanged = ((previous & 7L) != 0L);
        if (selectedTabChanged) {
            StateFlow<MainTab> selectedTabLiveData;
            if (topViewModel != null) {
                selectedTabLiveData = topViewModel.getSelectedTabFlow();
            }
            else {
                selectedTabLiveData = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedTabLiveData);
            // A missing model or flow yields null, which does not equal SUBS, so the unselected
            // icon is shown.
            boolean isSelected = MainTab.SUBS.equals(selectedTabLiveData != null ? selectedTabLiveData.getValue() : null);
            if (isSelected) {
                previous |= 0b10000;
            }
            else {
                previous |= 0b1000;
            }
            // Resolved from the icon's context on each qualifying pass; for example, value SUBS
            // picks ic_tab_subs_selected and any other tab picks ic_tab_subs.
            drawable = ContextCompat.getDrawable(icon.getContext(), isSelected ? R.drawable.ic_tab_subs_selected : R.drawable.ic_tab_subs);
        }
        else {
            drawable = null;
        }
        // The click listener is attached only on full invalidation, since the handler object never
        // changes.
        if ((previous & 4L) != 0L) {
            ViewExtKt.setDebouncedClickListener(root, clickHandler);
        }
        // Same condition as the drawable lookup, so a pass with no relevant bit leaves the current
        // image alone.
        if (selectedTabChanged) {
            icon.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onClick(int a) {
        // The model is read at click time, so a click while it is null does nothing.
        TopViewModel topViewModel = viewModel;
        boolean a0 = (topViewModel != null);
        if (a0) {
            topViewModel.handleSelectTab(MainTab.SUBS);
        }
    }

}
