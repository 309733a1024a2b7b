/*
 * Data binding for the toolbar layout. The public constructor has mapBindings collect views into a
 * three-slot array; the private one takes the root, toolbar and container from it, tags the root
 * and schedules a rebind. executeBindings takes and clears the dirty flags under the object lock
 * and, when bit 2 is set, installs an insets listener on the root layout. setVariable keeps
 * nothing, so only invalidateAll sets bit 2 again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evritro.totsuura.R;

import entry.navigation.EntryNavigationViewModel;

import app.ui.ext.ViewExtKt;

public final class ToolbarBinding extends AbstractToolbarBinding {
    /**
     * Pending rebind bits; after construction it is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Tells mapBindings which array slot each id goes to: the toolbar to 1 and the container to 2.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.navHostEntry, 2);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    // Views are looked up once and handed over as [root, toolbar, navHostEntry].
    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FragmentContainerView) bindings[2], (MaterialToolbar) bindings[1]);
        // All bits start set; invalidateAll below replaces this with bit 2 alone.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other pending bits are dropped; bit 2 is the only
            // one executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 34 is accepted; the value is cast, so a wrong type throws
        // ClassCastException, but it is not stored.
        if (34 != variableId) {
            return false;
        }
        EntryNavigationViewModel entryNavigationViewModel = (EntryNavigationViewModel) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll racing with this call is
            // either handled in this pass or leaves bit 2 set for the next.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2) != 0) {
            ViewExtKt.applyInsetsListener(this.rootLayout, false, true, false, false);
        }
    }
}
