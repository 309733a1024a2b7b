/*
 * Binds the main screen layout, which includes a bottom-navigation layout and a bottom-message
 * layout as child bindings. Setting the TopViewModel marks this binding dirty. On the next
 * executeBindings it hands the model to both children, then runs their pending bindings in the
 * same pass. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the
 * two children, so the tree behaves as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

import app.ui.ext.ViewExtKt;

public final class MainBinding extends MainBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit meaning: 1 is a navigation binding change, 2 a view model replacement and 4 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final MessageBaseBinding messageBinding;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // Slot 0 is the root, the two included layouts are bound into slots 1 and 2, and the ids
        // below fill slots 3 to 5.
        includedLayouts.setIncludes(0, new String[]{"layout_bottom_navigation", "layout_bottom_message"}, new int[]{1, 2}, new int[]{R.layout.layout_bottom_navigation, R.layout.layout_bottom_message});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tutorialContainer, 4);
        sViewsWithIds.put(R.id.snackbarContainer, 5);
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TopTabBindingBase) objArr[1], (CoordinatorLayout) objArr[5]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objArr[3];
        FragmentContainerView fragmentContainerView2 = (FragmentContainerView) objArr[4];
        // Marks this binding as the child's container, so rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.navigationBinding);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.messageBinding = (MessageBaseBinding) objArr[2];
        setContainedBinding(this.messageBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TopViewModel model = this.viewModel;
        // Mask 6 covers bits 2 and 4, so the children get the model when it changes or on a full
        // invalidation. Bit 1 alone only triggers the child passes below.
        if ((dirtyFlags & 6L) != 0L) {
            this.navigationBinding.setViewModel(model);
            this.messageBinding.setViewModel(model);
        }
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtKt.applyInsetsListener(this.mboundView0, true, false, true, true);
        }
        // Runs after the model has been pushed, so the children bind against the new model within
        // this same pass.
        executeBindingsOn(this.navigationBinding);
        executeBindingsOn(this.messageBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked as well, because their dirty flags are not reflected in this
        // binding's mDirtyFlags.
        if (this.navigationBinding.hasPendingBindings()) {
            return true;
        }
        if (this.messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Children are invalidated before requestRebind, so the following pass redraws the whole
        // tree.
        this.navigationBinding.invalidateAll();
        this.messageBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (34 == variableId) {
            setViewModel((TopViewModel) obj);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as this binding, so their observations follow the same
        // lifecycle.
        this.navigationBinding.setLifecycleOwner(lifecycleOwner);
        this.messageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object object, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        TopTabBindingBase navigation = (TopTabBindingBase) object;
        // Only field id 0 from the navigation binding sets bit 1. Other ids report no change.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(TopViewModel topViewModel) {
        this.viewModel = topViewModel;
        synchronized (this) {
            // Bit 2 lies inside mask 6, so the next pass hands the model to both children.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
