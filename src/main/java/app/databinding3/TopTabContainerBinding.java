/*
 * Binds a layout that includes layout_top_tab and forwards a TabSelectionViewModel to that
 * included TabBarBaseBinding. It observes no fields; setModel and invalidateAll set bits in
 * dirtyFlags, and executeBindings hands the model to the child and then runs the child's bindings.
 * Invalidation, pending checks and the lifecycle owner are also forwarded to the child.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.evritro.totsuura.R;

import tab.TabSelectionViewModel;

public final class TopTabContainerBinding extends TopTabBinding {
    public final TabBarBaseBinding topTabBinding;
    /**
     * Bit 1 = model replaced, bit 2 = full rebind.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding is dirty, even with no local bits set.
        return this.topTabBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.topTabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topTabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        switch (i) {
            case 34:
                setModel((TabSelectionViewModel) obj);
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    public final void setModel(TabSelectionViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabSelectionViewModel itemTabBarViewModel = this.mModel;
        // Mask 3 covers both bits, so the child receives the model after setModel (1) and after
        // invalidateAll (2).
        if ((dirtyFlags & 3) != 0) {
            this.topTabBinding.setViewModel(itemTabBarViewModel);
        }
        // Runs the child's pending bindings on every pass, even when no local bit was set.
        executeBindingsOn(this.topTabBinding);
    }

    static {
        // Root slot 0 includes layout_top_tab, whose binding is placed at slot 1; R.id.container
        // maps to slot 2.
        includedLayouts.setIncludes(0, new String[] {"layout_top_tab"}, new int[] {1}, new int[] {R.layout.layout_top_tab});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 2);
    }

    public TopTabContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
        this.topTabBinding = (TabBarBaseBinding) bindings[1];
        if (this.topTabBinding != null) {
            // Registers as the container, so rebind requests from the included binding go through
            // this binding.
            setContainedBinding(this.topTabBinding);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
