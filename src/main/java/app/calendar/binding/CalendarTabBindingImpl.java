/*
 * Binds the two-tab switcher (month and list) to a CalendarViewModel's view mode. Tapping a tab
 * writes MONTH or LIST into the view model's mode state. The observed view-mode StateFlow decides
 * which indicator is tinted white and which gold2. Bit 1 marks a new flow value, bit 2 a new view
 * model and bit 4 a full invalidation, and executeBindings consumes them in one pass.
 */
package app.calendar.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

import app.calendar.view.CalendarViewMode;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;

import app.callback.ClickHandler;

import app.ui.ext.ViewExtKt;

public final class CalendarTabBindingImpl extends CalendarPanelBaseBinding implements ClickHandler.ClickHandlerListener {
	@Nullable
	public final ClickHandler listClickListener;
	public long mDirtyFlags;
	@NonNull
	public final FrameLayout listTab;
	@NonNull
	public final View listIndicator;
	@Nullable
	public final ClickHandler monthClickListener;
	@NonNull
	public final FrameLayout monthTab;
	@NonNull
	public final View monthIndicator;

	public CalendarTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		// Declares one observable slot, used for the view-mode StateFlow.
		super(bindingComponent, view, 1);
		this.mDirtyFlags = -1L;
		// There are five tagged views: 0 the root LinearLayout, 1 the month tab, 2 the month
		// indicator, 3 the list tab and 4 the list indicator.
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);

		LinearLayout linearLayout = (LinearLayout) bindings[0];
		linearLayout.setTag(null);

		FrameLayout frameLayout2 = (FrameLayout) bindings[1];
		this.monthTab = frameLayout2;
		frameLayout2.setTag(null);

		View view2 = (View) bindings[2];
		this.monthIndicator = view2;
		view2.setTag(null);

		FrameLayout frameLayout3 = (FrameLayout) bindings[3];
		this.listTab = frameLayout3;
		frameLayout3.setTag(null);

		View view3 = (View) bindings[4];
		this.listIndicator = view3;
		view3.setTag(null);

		setRootTag(view);

		// Handler id 2 is the list tab and id 1 the month tab, matching the branches in onClick.
		this.listClickListener = new ClickHandler(this, 2);
		this.monthClickListener = new ClickHandler(this, 1);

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
			// Bit 4 alone passes masks 7 and 4, so a full pass both rewires the listeners and
			// retints both indicators.
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int i, Object obj, int i2) {
		// Only slot 0 (the view-mode flow) with property id 0 sets bit 1.
		if (i != 0) {
			return false;
		}
		if (i2 != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		return true;
	}

	@Override
	public final boolean setVariable(int i, @Nullable Object obj) {
		if (34 == i) {
			setViewModel((CalendarViewModel) obj);
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int i) {
		// Writes the chosen mode through getViewModeState. The indicator tint is refreshed from
		// getViewModeFlow in executeBindings, not from this write. With no view model set, clicks
		// are ignored.
		if (i != 1) {
			if (i == 2) {
				CalendarViewModel calendarViewModel = this.viewModel;
				if (calendarViewModel != null) {
					CalendarViewMode calendarViewMode = CalendarViewMode.LIST;
					calendarViewModel.getViewModeState().setValue(calendarViewMode);
				}
			}
		} else {
			CalendarViewModel calendarViewModel2 = this.viewModel;
			if (calendarViewModel2 != null) {
				CalendarViewMode calendarViewMode2 = CalendarViewMode.MONTH;
				calendarViewModel2.getViewModeState().setValue(calendarViewMode2);
			}
		}
	}

	@Override
	public final void setViewModel(@Nullable CalendarViewModel vm) {
		this.viewModel = vm;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		// The month header binding calls this setter from its own executeBindings, using the same
		// variable id 34.
		notifyPropertyChanged(34);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		int i;
		long j;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		CalendarViewModel calendarViewModel = this.viewModel;
		// Mask 7 covers the flow value, view model and full-invalidation bits, so any of them
		// recomputes both tints.
		long j2 = j & 7;
		int i2 = 0;
		if (j2 != 0) {
			StateFlow<CalendarViewMode> viewModeFlow = calendarViewModel != null ? calendarViewModel.getViewModeFlow() : null;
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModeFlow);
			CalendarViewMode value = viewModeFlow != null ? viewModeFlow.getValue() : null;
			// A null mode counts as not month, which makes the list indicator white and the month
			// indicator gold2.
			boolean isMonth = value != null ? value.isMonth() : false;
			if (j2 != 0) {
				// The extra bits 16/8 and 64/32 only record which branch was taken; no later mask
				// in this method tests them.
				j = isMonth ? j | 16 : j | 8;
			}
			View view = this.monthIndicator;
			// The selected tab's indicator is white and the other is gold2. For example, mode
			// MONTH gives a white month indicator and a gold2 list indicator.
			int i3 = isMonth ? ViewDataBinding.getColorFromResource(view, R.color.white) : ViewDataBinding.getColorFromResource(view, R.color.gold2);
			boolean isList = !isMonth;
			if ((j & 7) != 0) {
				j = isList ? j | 64 : j | 32;
			}
			View view2 = this.listIndicator;
			i = isList ? ViewDataBinding.getColorFromResource(view2, R.color.white) : ViewDataBinding.getColorFromResource(view2, R.color.gold2);
			i2 = i3;
		} else {
			i = 0;
		}

		long j3 = j & 4;
		if (j3 != 0) {
			ViewExtKt.setDebouncedClickListener(this.monthTab, this.monthClickListener);
			ViewExtKt.setDebouncedClickListener(this.listTab, this.listClickListener);
		}
		// Background tint lists need API 21 or later, so older builds skip retinting.
		if ((j & 7) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
			this.monthIndicator.setBackgroundTintList(ColorStateList.valueOf(i2));
			this.listIndicator.setBackgroundTintList(ColorStateList.valueOf(i));
		}
	}
}
