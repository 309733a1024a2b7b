/*
 * Binds one String to a TextView inside a FrameLayout root. setVariable with id 30 stores the text
 * and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags under
 * the object lock, then pushes the text to the view if either bit was set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


public final class FrameTextBinding extends BaseTextBinding  {

  /**
   * Starts at -1 so every bit reads as dirty until the first executeBindings() run clears it.
   */
  public long dirtyFlags = -1;
  public final TextView textView;

  public FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: 0 is the root FrameLayout and 1 is the TextView.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int variantId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (30 == variableId) {
      // A value that is not a String throws ClassCastException here.
      this.text = (java.lang.String) variable;
      synchronized(this) {
        dirtyFlags |= 1;
      }
      notifyPropertyChanged(30);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;

    synchronized(this) {
      // Reading and clearing the flags together means a setVariable during this pass sets a fresh
      // bit, and that bit calls for another pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    String text = (String) this.text;

    // Mask 0x3 covers both bits. After setVariable(30, "A") the flags are 1, and 1 & 3 = 1, so the
    // view gets "A".
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
