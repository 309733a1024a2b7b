/*
 * Abstract base that receives an already-mapped toolbar and fragment container from its subclass
 * constructor and passes 0 local fields to the framework, so no observable fields are tracked.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class NavHostToolbarBinding extends ViewDataBinding {
  public static final int NONE;

  public final FragmentContainerView navHost;

  public final MaterialToolbar toolbar;

  static {
    NONE = 0;
  }

  public NavHostToolbarBinding(Object _bindingComponent, View _root,
      FragmentContainerView navHost, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.navHost = navHost;
    this.toolbar = toolbar;
  }
}
