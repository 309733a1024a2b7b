/*
 * Abstract data-binding base for a screen bound to an AboutViewModel. Subclasses implement
 * setViewModel to store the model. The static inflate builds the binding from the about-app
 * settings layout through DataBindingUtil, and attaches it to the given parent when asked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.about.AboutViewModel;
import com.evritro.totsuura.R;

public abstract class ItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public AboutViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public abstract void setViewModel(AboutViewModel viewModel);

  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_setting_about_app, root, attachToRoot);
  }
}
