/*
 * Binds the fortune host layout by wrapping the root ConstraintLayout, the toolbar and the
 * navigation host container. Its only binding work is applying an insets listener to the root on a
 * full rebind. It observes no fields, so onFieldChange always returns false and invalidateAll is
 * what marks it dirty.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evritro.totsuura.R;

import app.fortune.navigation.FortuneNavigationViewModel;
import app.ui.ext.ViewExtKt;

public final class FortuneHostBinding extends ToolbarBinding {
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;
    /**
     * Maps the toolbar to slot 1 and the navigation host to slot 2 for mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.navHostFortune, 2);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set by invalidateAll, so the insets listener is installed on the first pass and
        // on each full rebind.
        if ((dirtyFlags & 2) != 0) {
            ViewExtKt.applyInsetsListener(this.rootLayout, false, true, false, false);
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean z;
        if (34 == variableId) {
            FortuneNavigationViewModel viewModel = (FortuneNavigationViewModel) obj;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public FortuneHostBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps the three views first and hands the array to a private constructor. The views must
        // be passed to the superclass constructor, which has to run before anything else.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIds));
    }

    private FortuneHostBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (FragmentContainerView) mapBindings[2], (MaterialToolbar) mapBindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
