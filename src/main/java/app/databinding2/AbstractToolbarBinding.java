/*
 * Base binding for a layout holding a toolbar and a navigation fragment container, exposing both
 * views as final fields that subclasses supply at construction.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final FragmentContainerView navHostEntry;
    public final MaterialToolbar toolbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AbstractToolbarBinding(Object obj, View view, FragmentContainerView fragmentContainerView, MaterialToolbar materialToolbar) {
        // The 0 is the count of observable local fields, so this binding watches none.
        super(obj, view, 0);
        this.navHostEntry = fragmentContainerView;
        this.toolbar = materialToolbar;
    }
}
