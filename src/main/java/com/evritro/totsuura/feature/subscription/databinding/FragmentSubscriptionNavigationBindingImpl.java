package com.evritro.totsuura.feature.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.evritro.totsuura.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ext.ViewExtKt;

/**
 * Binds fragment_subscription_navigation (generated shape, like the other navigation hosts): the
 * only binding work is the top inset on the root.
 */
public final class FragmentSubscriptionNavigationBindingImpl extends FragmentSubscriptionNavigationBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.navHostSetting, 2);
    }

    public FragmentSubscriptionNavigationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private FragmentSubscriptionNavigationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FragmentContainerView) bindings[2], (MaterialToolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            ViewExtKt.applyInsetsListener(this.rootLayout, false, true, false, false);
        }
    }
}
