/*
 * Abstract base holding an EpoxyRecyclerView handed in by the subclass, with 0 local fields
 * tracked; NONE is set to 0 statically.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
  public static final int NONE;

  public final EpoxyRecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public RecyclerBinding3(Object _bindingComponent, View _root, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
