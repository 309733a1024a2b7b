/*
 * Abstract ViewDataBinding base holding a SettingCalendarCustomizeViewModel. Subclasses implement
 * setViewModel, and getViewModel returns the stored field, which stays null until a subclass
 * assigns it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import customize.SettingCalendarCustomizeViewModel;

public abstract class AbstractSettingBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;

	public SettingCalendarCustomizeViewModel mViewModel;

	public AbstractSettingBinding(final Object o, final View rootView, final int n) {
		super(o, rootView, n);
	}

	public abstract void setViewModel(final SettingCalendarCustomizeViewModel element);

	public SettingCalendarCustomizeViewModel getViewModel() {
		return mViewModel;
	}
}
