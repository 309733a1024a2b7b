/*
 * Binds a week header's title text view to a DayTemplate.WeekStyle, drawing its title string and
 * text color. The style arrives only through setVariable with id 35, which sets bit 1.
 * invalidateAll sets bit 2, and executeBindings redraws when either bit is set.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthHeaderContainerView;
import com.evritro.totsuura.model.calendar.template.DayTemplate;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.StringResource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WeekHeaderBindingImpl extends WeekHeaderBinding {
	public long mDirtyFlags;
	@NonNull
	public final TextView titleView;

	public WeekHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 0);
		this.mDirtyFlags = -1L;

		// There are two tagged views: 0 the MonthHeaderContainerView root and 1 the title
		// TextView.
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);

		MonthHeaderContainerView monthHeaderContainerView = (MonthHeaderContainerView) bindings[0];
		monthHeaderContainerView.setTag(null);

		TextView textView = (TextView) bindings[1];
		this.titleView = textView;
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
		// No observable slots are declared, so field changes never mark this binding dirty.
		return false;
	}

	@Override
	public final boolean setVariable(int i, @Nullable Object obj) {
		// There is no typed setter here, so this branch is the only way to supply the style.
		if (35 == i) {
			this.weekStyle = (DayTemplate.WeekStyle) obj;
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			notifyPropertyChanged(35);
			requestRebind();
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long j;
		int textColorValue;
		synchronized (this) {
			j = this.mDirtyFlags;
			// Copying and clearing the flags under the lock keeps a style set during the pass
			// pending for the next one.
			this.mDirtyFlags = 0L;
		}

		DayTemplate.WeekStyle weekStyle = this.weekStyle;
		long j2 = j & 3;
		String titleText = null;
		if (j2 != 0) {
			StringResource title = weekStyle != null ? weekStyle.getTitle() : null;
			ColorResource textColor = weekStyle != null ? weekStyle.getTextColor() : null;
			String string = title != null ? title.getString(getRoot().getContext()) : null;
			// A missing style or color gives 0, a transparent text color. A missing title gives
			// null, which clears the text.
			textColorValue = textColor != null ? textColor.getColor(getRoot().getContext()) : 0;
			titleText = string;
		} else {
			textColorValue = 0;
		}
		if ((j & 3) != 0) {
			TextViewBindingAdapter.setText(this.titleView, titleText);
			this.titleView.setTextColor(textColorValue);
		}
	}
}
