/*
 * Base for calendar header bindings: keeps the CalendarViewModel in a public field and leaves to
 * subclasses how setting it triggers a rebind.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel;

public abstract class CalendarHeaderBaseBinding extends ViewDataBinding {
    public CalendarViewModel viewModel;

    public CalendarHeaderBaseBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public abstract void setViewModel(CalendarViewModel viewModel);
}
