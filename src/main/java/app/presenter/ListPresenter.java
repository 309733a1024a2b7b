/*
 * Binds a web view layout to a ListController. Three boolean StateFlows from the controller drive
 * the spinner, the error view and the refresh indicator. Pull-to-refresh and the retry button are
 * forwarded back to this binding as targets. Changes are recorded as bits in mDirtyFlags, coming
 * from setViewModel, from a watched flow's emission through onFieldChange, or from invalidateAll,
 * and executeBindings applies only the parts whose bits are set.
 */
package app.presenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evritro.totsuura.core.webview.databinding.LayoutWebViewBinding;

import android.util.SparseIntArray;

import app.listeners.ClickForwarder;
import app.listeners.RefreshForwarder;
import app.webview.ListController;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of layout_web_view: the spinner follows isLoading, the error view errorShownState and
 * the pull-to-refresh indicator refreshingState; pulling refreshes, the retry button retries.
 */
public final class ListPresenter extends LayoutWebViewBinding
        implements ClickForwarder.ClickTarget, RefreshForwarder.RefreshTarget {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evritro.totsuura.R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(com.evritro.totsuura.R.id.webView, 2);
        sViewsWithIds.put(com.evritro.totsuura.R.id.loadingView, 3);
        sViewsWithIds.put(com.evritro.totsuura.R.id.errorView, 4);
        sViewsWithIds.put(com.evritro.totsuura.R.id.retryButton, 5);
    }

    /**
     * Bits 0x1, 0x2, 0x4: isLoading, errorShownState, refreshingState changed; 0x8: the model;
     * 0x10: full rebind.
     */
    public long mDirtyFlags;
    public final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar loadingView;
    public final LinearLayout errorView;
    public final Button retryButton;
    public final ClickForwarder clickForwarder;
    public final RefreshForwarder refreshForwarder;

    public ListPresenter(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ListPresenter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of watched local fields, ids 0 to 2, one per StateFlow; slot 2 is the
        // web view handed to the parent.
        super(bindingComponent, root, 3, (WebView) bindings[2]);
        mDirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        loadingView = (ProgressBar) bindings[3];
        errorView = (LinearLayout) bindings[4];
        retryButton = (Button) bindings[5];
        setRootTag(root);
        // The forwarders are created after every view field is set; their listeners are attached
        // only on a full rebind.
        clickForwarder = new ClickForwarder(this);
        refreshForwarder = new RefreshForwarder(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 rather than or-ing it in is enough, since every block in
            // executeBindings also runs on 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 34 is the generated id for the viewModel variable.
        if (34 == variableId) {
            setViewModel((ListController) variable);
            return true;
        }
        // Returning false tells the caller this binding has no such variable.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ListController viewModel) {
        this.controller = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 to 2 and a whole-value change (field id 0) mark anything; for
        // example, errorShownState, local field 1, sets bit 0x2.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListController viewModel = controller;
        // 0x19 is 0x10, 0x8 and 0x1: a full rebind, a new model or an isLoading change.
        if ((dirtyFlags & 0x19L) != 0) {
            StateFlow<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
            // Registering under local id 0 makes the flow's emissions reach onFieldChange; a null
            // flow unregisters.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isLoading);
            // A null model, flow or value all count as false, which hides the view.
            boolean loading = isLoading != null && Boolean.TRUE.equals(isLoading.getValue());
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            StateFlow<Boolean> errorShown = viewModel != null ? viewModel.getErrorShownState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, errorShown);
            boolean shown = errorShown != null && Boolean.TRUE.equals(errorShown.getValue());
            errorView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            StateFlow<Boolean> refreshing = viewModel != null ? viewModel.getRefreshingState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, refreshing);
            swipeRefreshLayout.setRefreshing(refreshing != null && Boolean.TRUE.equals(refreshing.getValue()));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            swipeRefreshLayout.setOnRefreshListener(refreshForwarder);
            retryButton.setOnClickListener(clickForwarder);
        }
    }
}
