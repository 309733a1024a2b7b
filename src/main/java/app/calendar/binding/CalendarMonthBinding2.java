/*
 * Abstract data binding for the calendar month header. It holds the month number, title and year
 * text views, the included tab panel binding and the view model slot, which a subclass fills
 * through setViewModel.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;

public abstract class CalendarMonthBinding2 extends ViewDataBinding {
	@Nullable
	public CalendarViewModel viewModel;

	@NonNull
	public final TextView monthNumberView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final CalendarPanelBaseBinding calendarTabInclude;
	@NonNull
	public final TextView yearView;

	public CalendarMonthBinding2(Object obj, View view, TextView textView, TextView textView2, CalendarPanelBaseBinding calendarPanelBaseBinding, TextView textView3) {
		// The 2 is the number of observable local slots the subclass uses; slot 0 is routed to
		// onChildChanged and slot 1 holds the month template flow.
		super(obj, view, 2);
		this.monthNumberView = textView;
		this.titleView = textView2;
		this.calendarTabInclude = calendarPanelBaseBinding;
		this.yearView = textView3;
	}

	public abstract void setViewModel(@Nullable CalendarViewModel vm);
}
