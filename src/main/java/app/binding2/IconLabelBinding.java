/*
 * Abstract data-binding base for a row with a click listener, an icon drawable and a label string;
 * each value has an abstract setter that a concrete subclass must supply.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

  public View.OnClickListener clickListener;

  public Drawable icon;

  public String label;

  public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setLabel(String label);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
