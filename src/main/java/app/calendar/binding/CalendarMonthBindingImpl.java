/*
 * Binds the month header layout to a CalendarViewModel. It maps the tagged views, nests the tab
 * panel binding, and redraws colors and texts from the view model's month template flow. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. Bit 1
 * comes from onChildChanged, bit 2 from a template flow change, bit 4 from a new view model and
 * bit 8 from a full invalidation. Clicks on the menu button and the list frame arrive through two
 * ClickHandler ids and start coroutines in the view model's scope.
 */
package app.calendar.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;
import com.evritro.totsuura.model.calendar.template.MonthTemplate;
import com.evritro.totsuura.model.calendar.template.MonthTemplateDetail;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.StringResource;

import app.callback.ClickHandler;

import app.ui.ext.ViewExtKt;

import id.MoveNowContinuationKt;
import id.ShowMonthPickerContinuationKt;

import java.time.YearMonth;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class CalendarMonthBindingImpl extends CalendarMonthBinding2 implements ClickHandler.ClickHandlerListener {
	@Nullable
	public final ClickHandler listClickListener;
	@NonNull
	public final FrameLayout listFrame;
	@Nullable
	public final ClickHandler menuClickListener;
	@NonNull
	public final MaterialButton menuButton;
	/**
	 * Pending-change bit mask, read and written only inside synchronized(this). It starts at -1,
	 * so every bit is set until invalidateAll narrows it.
	 */
	public long mDirtyFlags;
	@NonNull
	public final ConstraintLayout rootLayout;
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	static {
		ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		sIncludes = includedLayouts;

		// The include sits under bindings[0], and its binding object is stored in bindings[6]; the
		// private constructor casts that entry to CalendarPanelBaseBinding.
		includedLayouts.setIncludes(0, new String[]{"layout_calendar_tab"}, new int[]{6}, new int[]{R.layout.layout_calendar_tab});
	}

	public CalendarMonthBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		// mapBindings walks the view tree into an array of seven entries indexed by the layout's
		// binding tags. The private constructor then casts each entry by its position.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, null));
	}

	private CalendarMonthBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Positions are 1 month number, 3 title, 6 included tab panel and 2 year. The base
		// constructor stores these in its final fields before this body runs.
		super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (CalendarPanelBaseBinding) bindings[6], (TextView) bindings[2]);
		this.mDirtyFlags = -1L;

		ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
		this.rootLayout = constraintLayout2;
		// Clearing each tag removes the marker that mapBindings read, so the views keep no binding
		// tag afterwards.
		constraintLayout2.setTag(null);

		MaterialButton materialButton2 = (MaterialButton) bindings[4];
		this.menuButton = materialButton2;
		materialButton2.setTag(null);

		FrameLayout frameLayout2 = (FrameLayout) bindings[5];
		this.listFrame = frameLayout2;
		frameLayout2.setTag(null);

		TextView monthNumber = this.monthNumberView;
		monthNumber.setTag(null);

		TextView title = this.titleView;
		title.setTag(null);

		CalendarPanelBaseBinding calendarPanelBaseBinding = this.calendarTabInclude;
		if (calendarPanelBaseBinding != null) {
			// Marks this binding as the container of the panel binding, so the panel's rebind
			// requests go through this one.
			setContainedBinding(calendarPanelBaseBinding);
		}

		TextView year = this.yearView;
		year.setTag(null);

		setRootTag(view);
		// The ids passed here are the values onClick switches on: 1 for the menu button and 2 for
		// the list frame, as wired in executeBindings.
		this.menuClickListener = new ClickHandler(this, 1);
		this.listClickListener = new ClickHandler(this, 2);
		// This sets bit 8, so the first executeBindings attaches the click listeners and fills
		// every view.
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the nested panel also counts, because executeBindings here flushes it
		// through executeBindingsOn.
		if (this.calendarTabInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assignment, not OR: earlier bits are replaced by 8, which alone passes every mask in
			// executeBindings (14, 8 and 12).
			this.mDirtyFlags = 8L;
		}
		// The nested panel is invalidated too, so its listeners and tints are redone in the same
		// pass.
		this.calendarTabInclude.invalidateAll();
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int i, Object obj, int i2) {
		// Slot 0 is forwarded to onChildChanged. Slot 1, the month template StateFlow registered
		// in executeBindings, sets bit 2 only for property id 0. Any other slot reports no change.
		if (i != 0) {
			if (i != 1) {
				return false;
			}
			if (i2 != 0) {
				return false;
			}
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		return onChildChanged(i2);
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Passing the owner down gives the nested panel's StateFlow registration the same
		// lifecycle to collect with.
		super.setLifecycleOwner(lifecycleOwner);
		this.calendarTabInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int i, @Nullable Object obj) {
		// 34 is this layout's view model variable id. Any other id returns false, which tells the
		// caller the value was not taken.
		if (34 == i) {
			setViewModel((CalendarViewModel) obj);
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int i) {
		// Id 1 (menu button) launches showMonthPicker, and id 2 (list frame) launches moveNow.
		// Each runs as a coroutine in the view model's viewModelScope. If no view model is set, or
		// the id is unknown, the click does nothing.
		if (i != 1) {
			if (i != 2) {
				return;
			}
			CalendarViewModel calendarViewModel = this.viewModel;
			if (calendarViewModel != null) {
				BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MoveNowContinuationKt.moveNow(calendarViewModel, continuation));
				return;
			}
			return;
		}
		CalendarViewModel calendarViewModel2 = this.viewModel;
		if (calendarViewModel2 != null) {
			BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowMonthPickerContinuationKt.showMonthPicker(calendarViewModel2, continuation));
		}
	}

	@Override
	public final void setViewModel(@Nullable CalendarViewModel vm) {
		// Bit 4 falls in masks 14 and 12, so the next pass re-reads the template flow and hands
		// the new view model to the nested panel.
		this.viewModel = vm;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(34);
		requestRebind();
	}

	/**
	 * Only property id 0 sets bit 1; other property ids are ignored and report no change.
	 */
	public final boolean onChildChanged(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		return true;
	}

	@Override
	public final void executeBindings() {
		String string;
		String string2;
		String string3;
		long j;
		int textColorValue;
		int backgroundColorValue;
		YearMonth yearMonth;
		YearMonth yearMonth2;
		StringResource title;
		synchronized (this) {
			// The flags are copied and cleared under the lock, so a change that arrives during the
			// pass sets fresh bits for the next one.
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		CalendarViewModel calendarViewModel = this.viewModel;
		// Mask 14 covers bits 2, 4 and 8: a template value change, a new view model or a full
		// invalidation each require the header values to be recomputed.
		long j2 = j & 14;
		boolean hasTemplateMonth = false;
		title = null;
		if (j2 != 0) {
			StateFlow<MonthTemplateDetail> monthTemplateFlow = calendarViewModel != null ? calendarViewModel.getMonthTemplate() : null;
			// Points slot 1 at the current flow, or at none when it is null, so later emissions
			// reach onFieldChange(1, ...) and set bit 2.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 1, monthTemplateFlow);
			// If the view model, flow, value, template or style is missing, the result is zero or
			// null instead of an exception.
			MonthTemplateDetail value = monthTemplateFlow != null ? monthTemplateFlow.getValue() : null;
			MonthTemplate template = value != null ? value.getTemplate() : null;
			yearMonth = value != null ? value.getMonth() : null;
			MonthTemplate.Style style = template != null ? template.getStyle() : null;
			yearMonth2 = template != null ? template.getMonth() : null;
			// The year text comes from the detail's own month, while the month number comes from
			// the template's month. Month value 3 is shown as "3", with no padding, and a missing
			// month is shown as "0".
			int year = yearMonth != null ? yearMonth.getYear() : 0;
			if (yearMonth2 != null) {
				hasTemplateMonth = true;
			}
			// hasTemplateMonth guards the getMonthValue call, so a template without a month yields
			// 0.
			int monthValue = hasTemplateMonth ? yearMonth2.getMonthValue() : 0;
			ColorResource backgroundColor = style != null ? style.getBackgroundColor() : null;
			ColorResource textColor = style != null ? style.getTextColor() : null;
			if (style != null) {
				title = style.getTitle();
			}
			string3 = String.valueOf(year);
			string2 = String.valueOf(monthValue);
			// Colors resolve against the root view's context. A missing color resource gives 0,
			// which is fully transparent as a background or a text color.
			backgroundColorValue = backgroundColor != null ? backgroundColor.getColor(getRoot().getContext()) : 0;
			textColorValue = textColor != null ? textColor.getColor(getRoot().getContext()) : 0;
			string = title != null ? title.getString(getRoot().getContext()) : null;
		} else {
			string = null;
			textColorValue = 0;
			backgroundColorValue = 0;
			string2 = null;
			string3 = null;
			yearMonth = null;
			yearMonth2 = null;
		}
		if ((14 & j) != 0) {
			ConstraintLayout constraintLayout = this.rootLayout;
			// A new ColorDrawable is created on every pass that reaches this branch.
			constraintLayout.setBackground(new ColorDrawable(backgroundColorValue));
		}
		if ((8 & j) != 0) {
			// The click listeners are attached only on a full invalidation (bit 8), because the
			// handler objects are final and never change.
			ViewExtKt.setDebouncedClickListener(this.menuButton, this.menuClickListener);
			ViewExtKt.setDebouncedClickListener(this.listFrame, this.listClickListener);
		}
		if ((j & 12) != 0) {
			// Bits 4 or 8 push the view model into the nested panel, which then sets its own dirty
			// bit.
			this.calendarTabInclude.setViewModel(calendarViewModel);
		}
		if ((j & 14) != 0) {
			// One text color tints the menu icon and all three texts.
			this.menuButton.setIconTint(ColorStateList.valueOf(textColorValue));
			TextViewBindingAdapter.setText(this.monthNumberView, string2);
			this.monthNumberView.setTextColor(textColorValue);

			TextViewBindingAdapter.setText(this.titleView, string);
			this.titleView.setTextColor(textColorValue);

			TextViewBindingAdapter.setText(this.yearView, string3);
			this.yearView.setTextColor(textColorValue);
		}
		// Runs the nested panel's pending bindings in this same pass, after its view model may
		// just have been set above.
		executeBindingsOn(this.calendarTabInclude);
	}
}
