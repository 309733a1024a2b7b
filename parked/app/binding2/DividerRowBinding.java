package app.binding2;

import android.view.View;

/**
 * Divider with no variables; any variable set is reported as accepted.
 */
public final class DividerRowBinding extends DividerBinding  {

  /**
   * Starts at 0, so nothing is dirty until F() marks it.
   */
  public long dirtyFlags;

  public DividerRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public final boolean D() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void F() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    K();
  }

  @Override
  public final boolean I(int localFieldId, int variantId, Object obj) {
    return false;
  }

  @Override
  public final boolean O(int variableId, Object variable) {
    // Returns true for every variable id even though nothing is stored.
    return true;
  }

  @Override
  public final void z() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
