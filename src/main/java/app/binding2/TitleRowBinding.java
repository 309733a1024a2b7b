/*
 * Same shape as FrameTextBinding but keyed on variable id 21. The text is stored in the untyped
 * inherited field; bit 1 marks a new text and bit 2 a full rebind. executeBindings casts the field
 * to String and writes it whenever either bit is set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


public final class TitleRowBinding extends BaseTextBinding  {

  /**
   * -1 lasts only until invalidateAll in the constructor sets it to 2.
   */
  public long dirtyFlags = -1;
  public final TextView textView;

  public TitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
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
    if (21 == variableId) {
      // Any non-String value fails this cast with ClassCastException.
      this.text = (java.lang.String) variable;
      synchronized(this) {
        dirtyFlags |= 1;
      }
      notifyPropertyChanged(21);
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
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    String text = (String) this.text;

    // For example, flags 3 (a new text plus invalidateAll) give 3 & 3 = 3, so one write covers
    // both.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
