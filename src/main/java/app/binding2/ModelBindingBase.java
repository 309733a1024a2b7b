/*
 * Abstract data-binding base holding a PolicyViewModel for subclasses such as
 * SettingsLinksBinding, which implement setViewModel to store it and schedule a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.policy.PolicyViewModel;

public abstract class ModelBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public PolicyViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public abstract void setViewModel(PolicyViewModel viewModel);

  public ModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
