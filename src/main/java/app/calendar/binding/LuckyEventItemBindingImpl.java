/*
 * Draws the small badge's one text view from a LuckyEvent's style: title text, text color and
 * background drawable, all resolved with the root view's context. Bit 1 comes from setEvent and
 * bit 2 from invalidateAll, and executeBindings applies the style when either is set. Nothing
 * inside the event is observed, so the view changes only when setEvent or invalidateAll runs
 * again.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.LuckyEvent;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LuckyEventItemBindingImpl extends LuckyEventItemBinding2 {
	public long mDirtyFlags;
	@NonNull
	public final TextView textView;

	public LuckyEventItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 0);
		// Every bit starts pending; invalidateAll at the end of the constructor resets the mask to
		// 2.
		this.mDirtyFlags = -1L;
		// mapBindings returns a single entry: the root TextView at index 0.
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);

		TextView textView2 = (TextView) bindings[0];
		this.textView = textView2;
		textView2.setTag(null);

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
		// This binding registers no observable slots, so it never becomes dirty through field
		// changes.
		return false;
	}

	@Override
	public final boolean setVariable(int i, @Nullable Object obj) {
		// Variable id 11 carries the event; any other id is not consumed.
		if (11 == i) {
			setEvent((LuckyEvent) obj);
			return true;
		}
		return false;
	}

	@Override
	public final void setEvent(@Nullable LuckyEvent event) {
		this.event = event;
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
			// Taking and zeroing the flags inside the lock keeps a concurrent setEvent from being
			// lost; its bit waits for the next pass.
			this.mDirtyFlags = 0L;
		}
		LuckyEvent event = this.event;
		long j2 = j & 3;
		String string = null;
		if (j2 != 0) {
			// Each missing link gives a neutral value: null text, color 0 (transparent) and a null
			// background, which clears the previous drawable.
			LuckyEvent.Style style = event != null ? event.getStyle() : null;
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
