/*
 * Abstract base with a String text field and an abstract setText, which SubtitleTextBinding
 * implements by marking bit 1 dirty.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

  public String text;

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);
}
