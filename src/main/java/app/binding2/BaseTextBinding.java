/*
 * Abstract data-binding base holding an untyped text field, which FrameTextBinding and
 * TitleRowBinding cast to String.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

  public Object text;

  public BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
