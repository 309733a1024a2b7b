/*
 * Declares the public model field and an abstract setModel for subclasses to implement; NONE is
 * assigned 0 in the static block rather than at its declaration.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import notification.args.SettingNotificationCustomizeSettingViewModel;

/**
 * Base for bindings that take a SettingNotificationCustomizeSettingViewModel as their model variable.
 */
public abstract class ModelBinding extends ViewDataBinding {
  public static final int NONE;

  public SettingNotificationCustomizeSettingViewModel model;

  static {
    NONE = 0;
  }

  public ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(SettingNotificationCustomizeSettingViewModel model);
}
