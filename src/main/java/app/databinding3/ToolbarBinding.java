/*
 * Declares an abstract binding base holding a fragment container and a MaterialToolbar passed in
 * by the subclass. It reserves no observed local fields, so subclasses bind only through their own
 * dirty flags.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final FragmentContainerView fragmentContainer;
    public final MaterialToolbar toolbar;

    static {
        NO_ID = 0;
    }

    public ToolbarBinding(Object obj, View root, FragmentContainerView fragmentContainerView,
                          MaterialToolbar materialToolbar) {
        super(obj, root, 0);
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = materialToolbar;
    }
}
