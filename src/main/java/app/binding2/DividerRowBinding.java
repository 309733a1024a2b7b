/*
 * Binds a layout with no variables or expressions: only the root view is mapped, and the dirty
 * flag only tells the framework whether a rebind pass is still owed.
 */
package app.binding2;

import android.view.View;

public final class DividerRowBinding extends DividerBinding  {

  /**
   * Starts at 0, so nothing is dirty until invalidateAll() marks it.
   */
  public long dirtyFlags;

  public DividerRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Built from the inflated view, as the setting mapper does it: one slot, the root.
   */
  public DividerRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    // Whatever is set here is overwritten by invalidateAll below, which leaves 1 as the only flag.
    this.dirtyFlags = -1L;
    ((View) bindings[0]).setTag(null);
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int variantId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything, since executeBindings reads no
    // variables.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
      dirtyFlags = 0;
    }
  }
}
