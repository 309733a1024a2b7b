/*
 * Binds the fortune content tab screen to a FortuneContentViewModel. The error flow drives an
 * error container holding an included model_error binding, and the loading flow drives a loading
 * overlay. The flows sit at local fields 0 and 1, and their emissions and setModel set bits in
 * dirtyFlags that executeBindings snapshots, clears and acts on. The included binding is kept in
 * step: invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to
 * it, and a click from it launches the model's fetch coroutine.
 */
package app.databinding3;

import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.fortune.content.FetchContentCoroutineKt;
import app.fortune.content.FortuneContentViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.tabs.TabLayout;
import com.evritro.totsuura.R;
import com.evritro.totsuura.core.ui.widget.LoadingView;
import com.evritro.totsuura.model.res.StringResource;

import callback.ClickHandler;

import app.ui.ext.ViewExtKt;

import databinding.ModelErrorBinding;

public final class TabPagerContentBinding extends TabPagerBinding implements ClickHandler.ClickListener {
    public final ClickHandler callback;
    public final FrameLayout frameContainer;
    public final LoadingView loadingView;
    public final ModelErrorBinding modelErrorView;
    public long dirtyFlags;
    public static final SparseIntArray viewIds;
    /**
     * Six binding slots; the static block registers the model_error include at slot 3 inside the
     * view at slot 1.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);

    // Dirty flags: 1 = error, 2 = loading, 4 = model, 8 = initial binding.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FortuneContentViewModel model = this._model;
        boolean errorVisible = false;
        Boolean loading = null;
        StringResource error = null;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd = 1|4|8: the error is reread on an error emission, a model swap or a full
            // rebind.
            if ((dirtyFlags & 0xdL) != 0L) {
                StateFlow errorFlow = model != null ? model.getErrorFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorFlow);
                if (errorFlow != null) {
                    error = (StringResource) errorFlow.getValue();
                } else {
                    error = null;
                }
                // A non-null error resource makes the error container visible; with no error it is
                // hidden.
                if (error != null) {
                    errorVisible = true;
                }
            } else {
                error = null;
            }
            // 0xe = 2|4|8. For example, a loading emission leaves dirtyFlags = 2, so 2 & 0xd = 0
            // leaves the error views untouched and only the overlay animates.
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow loadingFlow = model != null ? model.getLoadingFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingFlow);
                if (loadingFlow != null) {
                    loading = (Boolean) loadingFlow.getValue();
                }
            }
        } else {
            loading = null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewExtKt.setVisibilityFromBoolean(this.frameContainer, errorVisible);
            this.modelErrorView.setResource(error);
        }
        // Bit 8 comes from invalidateAll, so the error view's click listener is wired on full
        // rebinds.
        if ((dirtyFlags & 8L) != 0L) {
            this.modelErrorView.setListener(this.callback);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewExtKt.setVisibleAnimated(this.loadingView, loading);
        }
        // Runs the included binding's pending work on every pass, after its resource and listener
        // were set above.
        executeBindingsOn(this.modelErrorView);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 (error) goes to onErrorChanged, and slot 1 (loading) marks bit 2 for change id 0.
        // Any other slot or id returns false.
        if (i != 0) {
            boolean z = false;
            if (i != 1) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        return onErrorChanged(i2);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean z;
        if (34 == variableId) {
            setModel((FortuneContentViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the host is not reported idle while
        // the child is dirty.
        if (this.modelErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidates the included binding too, so both are fully rebound on the next pass.
        this.modelErrorView.invalidateAll();
        requestRebind();
    }

    static {
        String[] includeTags = {"model_error"};
        // The include parent is slot 1, and the included binding goes to slot 3, inflated from
        // R.layout.model_error.
        includedLayouts.setIncludes(1, includeTags, new int[] { 3 }, new int[] { R.layout.model_error });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabLayout, 4);
        viewIds.put(R.id.viewPager, 5);
    }

    public TabPagerContentBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views first and hands the array to a private constructor, because the tab
        // layout and pager must be passed to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private TabPagerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[4], (ViewPager2) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.modelErrorView = (ModelErrorBinding) bindings[3];
        ModelErrorBinding modelErrorBinding = this.modelErrorView;
        if (modelErrorBinding != null) {
            // Registers this binding as the container, so the included binding's rebind requests
            // are routed through this one.
            setContainedBinding(modelErrorBinding);
        }
        this.loadingView = (LoadingView) bindings[2];
        this.loadingView.setTag(null);
        setRootTag(root);
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setModel(FortuneContentViewModel _model) {
        this._model = _model;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final boolean onErrorChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its own observations follow this
        // screen's lifecycle.
        this.modelErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId) {
        FortuneContentViewModel model = this._model;
        if (model != null) {
            // A click from the error view launches FetchContentCoroutineKt.fetch on the model in
            // its view model scope; with no model, nothing happens.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchContentCoroutineKt.fetch(model, continuation));
        }
    }


    public static TabPagerContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_fortune_content, root, attachToRoot);
    }

}
