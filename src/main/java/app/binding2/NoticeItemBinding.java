/*
 * Binds one notice row: a clickable linear layout showing a title, a formatted date and a read
 * mark. The row is filled from a Notice and a click listener, both set through setVariable or
 * setNotice. Each setter sets its bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the flags and updates only the views whose inputs changed, with bit 2 forcing all of
 * them.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ext.ViewExtKt;
import com.evritro.totsuura.model.notice.Notice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NoticeItemBinding extends NoticeBindingBase {
	public final TextView dateView;
	public final ImageView readMark;
	public final TextView titleView;
	public final LinearLayout rootLayout;
	// Bit 0: click listener, bit 1: notice, bit 2: full rebind
	public long mDirtyFlags;

	public NoticeItemBinding(final DataBindingComponent bindingComponent, final View view) {
		super(bindingComponent, view, 0);
		this.mDirtyFlags = -1L;
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
		(this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
		(this.titleView = (TextView)bindings[1]).setTag(null);
		(this.dateView = (TextView)bindings[2]).setTag(null);
		(this.readMark = (ImageView)bindings[3]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	/**
	 * The constructor registers no observable fields, so there is no change callback to handle
	 * here.
	 */
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object viewModel) {
		boolean variableSet = true;
		// Id 19 carries the click listener and id 23 the notice; any other id returns false.
		if (19 == variableId) {
			this.clickListener = (View.OnClickListener)viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			this.notifyPropertyChanged(19);
			this.requestRebind();
		}
		else if (23 == variableId) {
			this.setNotice((Notice)viewModel);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public final void setNotice(final Notice notice) {
		this.notice = notice;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(23);
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		boolean isReadDone;
		String title;
		Date date;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final View.OnClickListener clickListener = this.clickListener;
		final Notice notice = this.notice;
		isReadDone = false;
		title = null;
		date = null;
		// Bits 1 or 2 (mask 6) recompute the notice values. A null notice leaves the title and
		// date null and the read flag false.
		if ((dirtyFlags & 0x6L) != 0x0L) {
			if (notice != null) {
				isReadDone = notice.isReadDone();
				title = notice.getTitle();
				date = notice.getDate();
			}
			// Inverted so that the read mark's visibility call gets true for a notice not yet
			// read, and also for a null notice.
			isReadDone = !isReadDone;
		}
		// Bits 0 or 2 (mask 5) reattach the listener through the debounced helper, so a notice
		// change alone leaves the listener in place.
		if ((dirtyFlags & 0x5L) != 0x0L) {
			ViewExtKt.setDebouncedClickListener(this.rootLayout, clickListener);
		}
		if ((dirtyFlags & 0x6L) != 0x0L) {
			TextViewBindingAdapter.setText(this.titleView, title);
			final TextView textView = this.dateView;
			String format = null;
			if (date != null) {
				// A fixed pattern with Locale.US gives zero-padded numbers regardless of the
				// device locale, so month 3 renders as 03. A null date clears the text.
				format = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date);
			}
			textView.setText(format);
			ViewExtKt.setVisibilityFromBoolean(this.readMark, isReadDone);
		}
	}
}
