/*
 * Shows a SeasonEvent on the season badge's single text view, taking the title, text color and
 * background drawable from the event's style and resolving each against the root view's context.
 * setEvent marks bit 1 and invalidateAll bit 2, and executeBindings applies the style when either
 * is set. No slots are observed, so edits inside the event need another setEvent to appear.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.SeasonEvent;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SeasonEventBindingImpl extends SeasonEventBinding {
	public long mDirtyFlags;
	@NonNull
	public final TextView textView;

	public SeasonEventBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 0);
		// Starts with all bits set; the invalidateAll call below replaces the mask with 2.
		this.mDirtyFlags = -1L;
		// Only one view is tagged: the root TextView, at index 0.
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);

		TextView textView = (TextView) bindings[0];
		this.textView = textView;
		textView.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		// With no observed fields, a field change can never mark this binding dirty.
		return false;
	}

	@Override
	public final boolean setVariable(int i, @Nullable Object obj) {
		// 11 is the layout's event variable id; it is routed to setEvent, and other ids return
		// false.
		if (11 == i) {
			setEvent((SeasonEvent) obj);
			return true;
		}
		return false;
	}

	@Override
	public final void setEvent(@Nullable SeasonEvent event) {
		// The value is stored in the superclass field seasonEvent, which executeBindings reads.
		this.seasonEvent = event;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(11);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		StringResource title;
		ColorResource textColor;
		DrawableResource bg;
		long j;
		int textColorValue;
		Drawable background;
		synchronized (this) {
			j = this.mDirtyFlags;
			// The mask is snapshotted and cleared inside the lock, so an event set during the pass
			// is applied in the following pass.
			this.mDirtyFlags = 0L;
		}
		SeasonEvent seasonEvent = this.seasonEvent;
		long j2 = j & 3;
		String string = null;
		if (j2 != 0) {
			// A null event, style or style part yields null text, color 0 (transparent) and a null
			// background, so any earlier drawable is removed.
			SeasonEvent.Style style = seasonEvent != null ? seasonEvent.getStyle() : null;
			title = style != null ? style.getTitle() : null;
			textColor = style != null ? style.getTextColor() : null;
			bg = style != null ? style.getBg() : null;
			String string2 = title != null ? title.getString(getRoot().getContext()) : null;
			textColorValue = textColor != null ? textColor.getColor(getRoot().getContext()) : 0;
			background = bg != null ? bg.getDrawable(getRoot().getContext()) : null;
			string = string2;
		} else {
			background = null;
			textColorValue = 0;
		}
		if ((j & 3) != 0) {
			this.textView.setBackground(background);
			TextViewBindingAdapter.setText(this.textView, string);
			this.textView.setTextColor(textColorValue);
		}
	}
}
