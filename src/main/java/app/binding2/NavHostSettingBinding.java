/*
 * Binds a screen whose ConstraintLayout root holds a toolbar and a fragment container. The public
 * constructor maps the views first and hands the array to a private constructor, which passes the
 * toolbar and container up to NavHostToolbarBinding. Variable 34 is accepted but never used. The
 * only binding work is attaching an insets listener to the root when a full rebind (bit 2) is
 * pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evritro.totsuura.R;

import app.setting.SettingNavigationViewModel;
import app.ui.ext.ViewExtKt;

public final class NavHostSettingBinding extends NavHostToolbarBinding  {

  public static final SparseIntArray viewIds;
  public long dirtyFlags = -1;
  public final ConstraintLayout mboundView0;

  static {
    viewIds = new SparseIntArray();
    // mapBindings uses these pairs to put the views with these ids into slots 1 and 2; the root is
    // slot 0.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.navHostSetting, 2);
  }

  public NavHostSettingBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Mapping inside the this(...) argument lets the views exist before super() runs, since
    // super() must be the first call.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private NavHostSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (FragmentContainerView) bindings[2], (MaterialToolbar) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the only flag executeBindings tests.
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
    boolean variableSet = true;
    // A value of another type throws ClassCastException; a null or matching value is cast and then
    // dropped.
    if (34 == variableId) {
      // Accepted for this layout but not bound to any view
      SettingNavigationViewModel viewModel = (SettingNavigationViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlagsLocal = 0;

    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // The inset listener is attached only on a full rebind, so it is added once per invalidateAll() call.
    if ((dirtyFlagsLocal & 0x2L) != 0) {
      ViewExtKt.applyInsetsListener(this.mboundView0, false, true, false, false);
    }
  }
}
