/*
 * Abstract data-binding base carrying a SettingContactTopViewModel item; ModelSettingsBinding
 * implements setItem. NONE is fixed at 0 in a static initializer.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import feature.setting.contact.SettingContactTopViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  public static final int NONE;

  public SettingContactTopViewModel item;

  static {
    NONE = 0;
  }

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(SettingContactTopViewModel item);
}
