/*
 * Abstract base for a settings layout with a nav host container and a material toolbar, both
 * passed in by the subclass constructor; it passes zero observable-field slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SettingsBinding extends ViewDataBinding {
    public static final int defaultOfBrowsingMode = 0;
    public final FragmentContainerView navHost;
    public final MaterialToolbar toolbar;

    public SettingsBinding(Object obj, View view, FragmentContainerView fragmentContainerView, MaterialToolbar toolbar) {
        super(obj, view, 0);
        this.navHost = fragmentContainerView;
        this.toolbar = toolbar;
    }
}
