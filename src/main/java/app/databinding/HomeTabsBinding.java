/*
 * Binds a tutorial pager screen to a TutorialViewModel: a root frame, two buttons, a view pager
 * and a tab indicator. Setting the view model, or an emission from its first-page or last-page
 * StateFlow, sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits
 * under the lock and redraws only the views those bits cover. Button clicks return through two
 * ClickHandler instances into onClick, which either starts the app or moves the current page back
 * by one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.evritro.totsuura.R;

import app.callback.ClickHandler;
import app.callback.ClickHandler.ClickHandlerListener;
import app.tutorial.TutorialViewModel;
import app.ui.ext.ViewExtKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeTabsBinding extends TabsBaseBinding implements ClickHandlerListener {
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback4;
    /**
     * Bit meaning: 1 is a first-page flow emission, 2 a last-page flow emission, 4 a view model
     * replacement and 8 a full invalidation. It starts at -1, with all bits set, until the
     * constructor's invalidateAll resets it to 8.
     */
    public long mDirtyFlags = -1L;
    public final MaterialButton mboundView1;
    public final FrameLayout mboundView0;
    public final MaterialButton mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }

    public HomeTabsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills five slots: indexes 0 to 2 are the tagged root and buttons, and 3 and
        // 4 come from the view-pager and indicator ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TabLayout) objArr[4], (ViewPager2) objArr[3]);
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) objArr[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // These handler ids are what onClick receives: id 1 is attached to the first button and id
        // 2 to the second.
        this.mCallback4 = new ClickHandler(this, 1);
        this.mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TutorialViewModel vm = this.viewModel;
        boolean notFirstPage;
        boolean notLastPage;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers bits 1, 4 and 8, so this recomputes when the first-page flow emits, the
            // view model changes, or everything is invalidated.
            if ((dirtyFlags & 0xdL) != 0L) {
                StateFlow<Boolean> firstPage;
                if (vm != null) {
                    firstPage = vm.isFirstPage();
                } else {
                    firstPage = null;
                }
                // Registers the flow in local slot 0 so that its emissions reach onFieldChange
                // with id 0. Passing null drops the earlier registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, firstPage);
                // safeUnbox turns null into false, so with no view model or no value the flag is
                // true. For example, a null view model makes the second button visible.
                notFirstPage = !ViewDataBinding.safeUnbox(firstPage != null ? firstPage.getValue() : null);
            } else {
                notFirstPage = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow<Boolean> lastPage;
                if (vm != null) {
                    lastPage = vm.isLastPage();
                } else {
                    lastPage = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, lastPage);
                notLastPage = !ViewDataBinding.safeUnbox(lastPage != null ? lastPage.getValue() : null);
            } else {
                notLastPage = false;
            }
        } else {
            notLastPage = false;
            notFirstPage = false;
        }
        // Bit 8 is set only by invalidateAll, so insets and click listeners are attached on a full
        // rebind, not on every page change.
        if ((dirtyFlags & 8L) != 0L) {
            ViewExtKt.applyInsetsListener(this.mboundView0, false, true, false, false);
            ViewExtKt.setDebouncedClickListener(this.mboundView1, this.mCallback4);
            ViewExtKt.setDebouncedClickListener(this.mboundView2, this.mCallback3);
        }
        // The first button is hidden on the last page, the second one on the first page.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewExtKt.setVisibilityFromBoolean(this.mboundView1, notLastPage);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewExtKt.setVisibilityFromBoolean(this.mboundView2, notFirstPage);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object object) {
        // Only variable id 34 is accepted, as the view model. Any other id returns false.
        if (i != 34) {
            return false;
        }
        setViewModel((TutorialViewModel) object);
        boolean handled = true;
        return handled;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object object, int i2) {
        switch (i) {
            case 0:
                // Slot ids match the registrations in executeBindings: 0 is the first-page flow
                // and 1 is the last-page flow. Only a field id of 0 marks the binding dirty.
                StateFlow firstPage = (StateFlow) object;
                return onChangeViewModelIsFirstPage(i2);
            case 1:
                StateFlow lastPage = (StateFlow) object;
                boolean changed = false;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(TutorialViewModel tutorialViewModel) {
        this.viewModel = tutorialViewModel;
        synchronized (this) {
            // Bit 4 lies inside both the 0xd and 0xe masks, so a new view model re-reads and
            // re-registers both page flows.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final boolean onChangeViewModelIsFirstPage(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int i) {
        // Callback 1 launches the view model's coroutine, callback 2 steps back one page.
        if (i != 1) {
            if (i == 2) {
                TutorialViewModel tutorialViewModel = this.viewModel;
                if (tutorialViewModel != null) {
                    MutableStateFlow<Integer> observableValue = tutorialViewModel.getCurrentPage();
                    // Reads the current page and writes it minus one, so page 2 becomes 1. With no
                    // view model the click does nothing.
                    observableValue.setValue(((Number) observableValue.getValue()).intValue() - 1);
                }
            }
        } else {
            TutorialViewModel tutorialViewModel = this.viewModel;
            if (tutorialViewModel != null) {
                // Launched in the view model's coroutine scope.
                tutorialViewModel.startApp();
            }
        }
    }
}
