/*
 * Abstract ViewDataBinding base that holds an EntryViewModel in a public field and leaves
 * setViewModel for each concrete binding to implement.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.entry.EntryViewModel;

public abstract class AbstractEntryBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;

	public EntryViewModel viewModel;

	public AbstractEntryBinding(final Object o, final View rootView, final int n) {
		super(o, rootView, n);
	}

	public abstract void setViewModel(final EntryViewModel element);
}
