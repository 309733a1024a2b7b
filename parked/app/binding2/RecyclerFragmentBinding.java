package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evritro.totsuura.R;

/**
 * Recycler-only layout with no variables; it reports every variable as accepted.
 */
public final class RecyclerFragmentBinding extends RecyclerBinding3  {

  public static final SparseIntArray viewIds;
  /**
   * Starts at 0, so D() reports no pending work until F() is called.
   */
  public long dirtyFlags;

  static {
    viewIds = new SparseIntArray();
    // The recycler view occupies binding slot 1.
    viewIds.put(R.id.recyclerView, 1);
  }

  public RecyclerFragmentBinding(Object bindingComponent, View root,
      EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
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
