/*
 * Abstract top-screen binding holding two nested bindings and a view model. Subclasses implement
 * setViewModel, and getViewModel returns whatever that implementation stored in the protected
 * field.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;

public abstract class CalendarTopBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final CalendarMonthBinding2 toolbarBinding;
    public final CalendarHeaderBaseBinding bannerBinding;
    protected CalendarViewModel viewModel;

    public CalendarViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(CalendarViewModel calendarViewModel);

    public CalendarTopBinding(Object obj, View view, CalendarHeaderBaseBinding calendarHeaderBaseBinding, CalendarMonthBinding2 calendarMonthBinding) {
        // The 4 reserves four local field slots, ids 0 to 3, for values this binding observes.
        super(obj, view, 4);
        this.bannerBinding = calendarHeaderBaseBinding;
        this.toolbarBinding = calendarMonthBinding;
    }
}
