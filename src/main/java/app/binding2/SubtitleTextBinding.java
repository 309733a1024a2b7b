/*
 * Binds a String to a TextView in a FrameLayout root. Variable id 32 goes through setText, which
 * stores the text and sets bit 1, and invalidateAll sets bit 2. executeBindings writes the text
 * when either bit is set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


public final class SubtitleTextBinding extends TextBinding  {

  public long dirtyFlags = -1;
  public final TextView textView;

  public SubtitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root FrameLayout and slot 1 the TextView; the casts depend on this order.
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
    if (32 == variableId) {
      // A non-String value throws ClassCastException before setText runs.
      setText((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(java.lang.String text) {
    this.text = text;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;

    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    String text = this.text;

    // Either setText (bit 1) or invalidateAll (bit 2) triggers the write. With flags 2 after
    // construction, 2 & 3 = 2, so the still-null text is written on the first pass.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
