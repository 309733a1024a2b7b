/*
 * Binds the home tabs layout to a SubscriptionAppealViewModel. The constructor takes the root,
 * toolbar, swipe refresh, tab strip, loading view and view pager from the array that mapBindings
 * fills. It then creates the click and refresh callbacks and calls invalidateAll. executeBindings
 * reads the model's isLoading, appeals and backPressed flows and registers each in local field
 * slot 0, 1 or 2, so a new value reaches onFieldChange, which sets the matching dirty bit and
 * returns true so the runtime rebinds. The toolbar's navigation click and the swipe-refresh pull
 * are sent back to the model through onClick and onRefresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evritro.totsuura.R;
import com.evritro.totsuura.core.ui.widget.LoadingView;
import com.evritro.totsuura.core.ui.widget.SimpleToolbar;

import app.ui.ext.ViewExtKt;

import app.callback.ClickHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import listener.RefreshListener;

import app.subscription.appeal.SubscriptionAppealViewModel;

public final class HomeBinding extends ContentTabsBinding implements ClickHandler.ClickHandlerListener, RefreshListener.RefreshHandler {
    /**
     * Puts the banner and view pager, found by id, in slots 5 and 6 of the seven-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bits: 1 isLoading changed, 2 appeals changed, 4 backPressed changed, 8 new view model, 16
     * full invalidation; each branch in executeBindings tests its own bit plus 8 and 16.
     */
    public long dirtyFlags;
    public final LoadingView loadingView;
    public final RefreshListener mCallback14;
    public final ClickHandler mCallback15;
    public final SwipeRefreshLayout swipeRefresh;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The local field ids match the slots passed to updateStateFlowRegistration: 0 isLoading,
        // 1 appeals, 2 backPressed; only fieldId 0 sets a bit.
        if (localFieldId == 0) {
            StateFlow observableValue = (StateFlow) obj;
            return onChangeViewModelIsLoading(fieldId);
        }
        if (localFieldId == 1) {
            StateFlow observableValue = (StateFlow) obj;
            return onChangeViewModelAppeals(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        StateFlow observableValue = (StateFlow) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 34 is the view model variable, the same id that setViewModel reports through
        // notifyPropertyChanged.
        if (34 != variableId) {
            return false;
        }
        setViewModel((SubscriptionAppealViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(SubscriptionAppealViewModel subscriptionAppealViewModel) {
        this.viewModel = subscriptionAppealViewModel;
        synchronized (this) {
            // Bit 8 is in the masks 25, 26 and 28, so a new model makes the next pass re-read and
            // re-register all three flows, but it does not reinstall the listeners.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.banner, 5);
        sparseIntArray.put(R.id.viewPager, 6);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots: 0 root, 1 toolbar, 2 swipe refresh, 3 tabs, 4 loading view, 6 view pager; slot 5,
        // the banner, is not kept.
        super(bindingComponent, view, (TabLayout) objArr[3], (SimpleToolbar) objArr[1], (ViewPager2) objArr[6]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) objArr[2];
        this.swipeRefresh = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        LoadingView loadingView = (LoadingView) objArr[4];
        this.loadingView = loadingView;
        loadingView.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Both callbacks exist before invalidateAll, so the first pass that carries bit 16 has
        // listeners to install.
        this.mCallback15 = new ClickHandler(this, 1);
        this.mCallback14 = new RefreshListener(this);
        invalidateAll();
    }

    /**
     * The toolbar's navigation click (callback 1) is a back press.
     */
    @Override
    public final void onClick(int sourceId) {
        // sourceId is not consulted, and with no view model set the click does nothing.
        SubscriptionAppealViewModel subscriptionAppealViewModel = this.viewModel;
        if (subscriptionAppealViewModel != null) {
            subscriptionAppealViewModel.handleBackPressed();
        }
    }

    /**
     * A swipe-refresh pull restores the purchases.
     */
    @Override
    public final void onRefresh() {
        SubscriptionAppealViewModel subscriptionAppealViewModel = this.viewModel;
        if (subscriptionAppealViewModel != null) {
            subscriptionAppealViewModel.refresh();
        }
    }

    /**
     * Called from onFieldChange for slot 1; it sets bit 2 and returns true only for fieldId 0.
     */
    public final boolean onChangeViewModelAppeals(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a flow change that arrives
            // during this pass is kept for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionAppealViewModel subscriptionAppealViewModel = this.viewModel;
        Boolean loading = null;
        boolean hasAppeals;
        boolean refreshing;
        // Mask 31 covers all five bits; with none set, no value is read and the three locals keep
        // their defaults.
        if ((flags & 31L) != 0) {
            Boolean loadingValue;
            if ((flags & 25L) != 0) {
                StateFlow<Boolean> isLoading;
                if (subscriptionAppealViewModel != null) {
                    isLoading = subscriptionAppealViewModel.isLoading();
                } else {
                    isLoading = null;
                }
                // The current flow is registered, or null when there is no model, so slot 0
                // follows whichever model is set now.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isLoading);
                if (isLoading != null) {
                    loadingValue = (Boolean) isLoading.getValue();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
            }
            if ((flags & 26L) != 0) {
                StateFlow appeals;
                if (subscriptionAppealViewModel != null) {
                    appeals = subscriptionAppealViewModel.getAppeals();
                } else {
                    appeals = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, appeals);
                List list;
                if (appeals != null) {
                    list = (List) appeals.getValue();
                } else {
                    list = null;
                }
                // A null list, including the case with no view model, gives true; only a non-null
                // empty list gives false, so an empty list hides the tabs while a missing list
                // leaves them visible.
                hasAppeals = !(list != null ? list.isEmpty() : false);
            } else {
                hasAppeals = false;
            }
            if ((flags & 28L) != 0) {
                StateFlow backPressed;
                if (subscriptionAppealViewModel != null) {
                    backPressed = subscriptionAppealViewModel.getBackPressed();
                } else {
                    backPressed = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, backPressed);
                Boolean refreshingValue = null;
                if (backPressed != null) {
                    refreshingValue = (Boolean) backPressed.getValue();
                }
                // safeUnbox turns a null value into false, so with no model the refresh indicator
                // is switched off.
                refreshing = ViewDataBinding.safeUnbox(refreshingValue);
            } else {
                refreshing = false;
            }
            loading = loadingValue;
        } else {
            refreshing = false;
            hasAppeals = false;
        }
        // Bit 16 is only set by invalidateAll(), so listeners are bound once.
        if ((flags & 16L) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.mCallback14);
            ViewExtKt.setTouchBlocker(this.loadingView);
            SimpleToolbar simpleToolbar = this.toolbar;
            ClickHandler navigationClickListener = this.mCallback15;
            Intrinsics.checkNotNullParameter(simpleToolbar, "view");
            simpleToolbar.setNavigationOnClickListener(navigationClickListener);
        }
        if ((flags & 28L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((flags & 25L) != 0) {
            // loading stays null when the model or its flow is absent, and is passed through as
            // is.
            ViewExtKt.setVisibleAnimated(this.loadingView, loading);
        }
        if ((flags & 26L) != 0) {
            View tabs = this.tabLayout;
            Intrinsics.checkNotNullParameter(tabs, "<this>");
            // INVISIBLE keeps the tab strip's space in the layout, which GONE would not.
            tabs.setVisibility(hasAppeals ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
