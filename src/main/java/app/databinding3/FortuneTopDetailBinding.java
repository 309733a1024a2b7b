/*
 * Binds a FortuneTopDetailViewModel to a swipe-to-refresh screen. The tab flow sets the refresh
 * layout's background colour, the getLoading flow drives the content container's animated
 * visibility, and the isLoading flow drives the refresh spinner. Setters and flow callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings then takes and clears the bits
 * under the lock and updates only the views whose inputs changed. The included loading binding is
 * invalidated, given the lifecycle owner and rebound together with this binding.
 */
package app.databinding3;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailViewModel;
import com.evritro.totsuura.model.res.ColorResource;
import tab.FortuneTab;
import listener.RefreshListener;
import databinding.ProductDetailBinding;
import app.ui.ext.ViewExtKt;

public final class FortuneTopDetailBinding extends FortuneDetailListBinding implements RefreshListener.RefreshHandler {
    /**
     * Five binding slots. Slot 2, the content container, holds the layout_loading include at slot
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout contentContainer;
    public final ProductDetailBinding loadingBinding;
    /**
     * Bits: 1 tab flow, 2 getLoading flow, 4 isLoading flow, 8 model, 16 full rebind. The field
     * starts at -1 until the constructor's invalidateAll sets it to 16.
     */
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout refreshLayout;
    public final RefreshListener refreshListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(2, new String[]{"layout_loading"}, new int[]{3}, new int[]{R.layout.layout_loading});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    public FortuneTopDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots are 0 root frame, 1 refresh layout, 2 content container, 3 loading
        // include and 4 recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    // The bound views are mapped once and handed to the super constructor and the fields.
    private FortuneTopDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[4]);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        this.contentContainer = frameLayout2;
        frameLayout2.setTag(null);
        ProductDetailBinding productDetailBinding = (ProductDetailBinding) bindings[3];
        this.loadingBinding = productDetailBinding;
        if (productDetailBinding != null) {
            setContainedBinding(productDetailBinding);
        }
        setRootTag(root);
        // Built before invalidateAll, because the first executeBindings (bit 16) installs it on
        // the refresh layout.
        this.refreshListener = new RefreshListener(this);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {
        // Does nothing when no model is set, so a call that comes before setModel is dropped.
        FortuneTopDetailViewModel model = this.mModel;
        if (model != null) {
            model.refresh();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first; the included loading binding
        // is asked only when they are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone matches every mask in executeBindings
            // (25, 26, 28 and 16).
            this.mDirtyFlags = 16;
        }
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateStateFlowRegistration: 0 tab, 1 getLoading, 2
        // isLoading. Only fieldId 0 sets a bit; any other id returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTab(fieldId);
            case 1:
                return onChangeLoadingState(fieldId);
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // 34 is the only variable id accepted, and it carries the view model.
        if (34 != variableId) {
            return false;
        }
        setModel((FortuneTopDetailViewModel) obj);
        return true;
    }

    @Override
    public final void setModel(FortuneTopDetailViewModel viewModel) {
        this.mModel = viewModel;
        // Bit 8 is part of masks 25, 26 and 28, so a new model re-registers all three flows and
        // updates every view they feed.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeTab(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean refreshing;
        int backgroundColor;
        Boolean visible = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FortuneTopDetailViewModel fortuneTopDetailViewModel = this.mModel;
        // 31 covers bits 1 to 16. When none of them is set, the colour and refreshing stay 0 and
        // false, and no view here is touched.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // Registering this flow in slot 0 ties its emissions to onChangeTab. A null model,
                // flow value, style or colour resolves to a background of 0.
                MutableStateFlow tab = fortuneTopDetailViewModel != null ? fortuneTopDetailViewModel.getTab() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tab);
                FortuneTab value = tab != null ? (FortuneTab) tab.getValue() : null;
                FortuneTab.TabStyle style = value != null ? value.getStyle() : null;
                ColorResource colorResource = style != null ? style.color : null;
                if (colorResource != null) {
                    backgroundColor = colorResource.getColor(getRoot().getContext());
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                // The getLoading value feeds the content container's visibility. It stays null
                // when the model or flow is missing and is passed on as null.
                StateFlow contentVisible = fortuneTopDetailViewModel != null ? fortuneTopDetailViewModel.getLoading() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentVisible);
                visible = contentVisible != null ? (Boolean) contentVisible.getValue() : null;
            }
            if ((dirtyFlags & 28) != 0) {
                StateFlow isRefreshing = fortuneTopDetailViewModel != null ? fortuneTopDetailViewModel.isLoading() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isRefreshing);
                // safeUnbox turns a null value or a missing flow into false, so the spinner is
                // stopped.
                refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? (Boolean) isRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            backgroundColor = 0;
            refreshing = false;
        }
        if ((dirtyFlags & 25) != 0) {
            // A colour of 0 gives a fully transparent background.
            ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);
            this.refreshLayout.setBackground(backgroundDrawable);
        }
        if ((16 & dirtyFlags) != 0) {
            // refreshListener never changes, so it is installed only on a full rebind.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 28) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewExtKt.setVisibleAnimated(this.contentContainer, visible);
        }
        // Runs the included loading layout's pending bindings after this binding's own views are
        // updated.
        executeBindingsOn(this.loadingBinding);
    }
}
