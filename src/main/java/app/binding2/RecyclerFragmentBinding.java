package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evritro.totsuura.R;

/**
 * Recycler-only layout with no variables; it reports every variable as accepted.
 */
public final class RecyclerFragmentBinding extends RecyclerBinding3  {

  public static final SparseIntArray viewIds;
  /**
   * Starts at 0, so hasPendingBindings() reports no pending work until invalidateAll() is called.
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

    /**
     * Built from the inflated view, as the setting mapper does it: slot 0 is the root FrameLayout,
     * slot 1 the recycler.
     */
    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (EpoxyRecyclerView) bindings[1]);
        // Every dirty bit set, so the first pass refreshes every bound expression.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
    // Returns true for every variable id even though nothing is stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
