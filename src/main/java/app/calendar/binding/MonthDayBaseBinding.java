/*
 * Holds the views that a month day-cell binding writes to (day text, holiday marker, moon icon and
 * schedule marker) together with the cell's variables: click listener, day data, date, selected
 * flag and month template. It passes zero observable slots to ViewDataBinding, so the cell
 * observes nothing and changes only through its setters.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.template.MonthTemplate;

import app.calendar.view.DayViewData;
import java.time.LocalDate;

public abstract class MonthDayBaseBinding extends ViewDataBinding {
    public final TextView dayText;
    public final View holidayView;
    public final ImageView moonIconView;
    public final View scheduleView;
    public View.OnClickListener mClickListener;
    public DayViewData mDayInfo;
    public LocalDate mDate;
    public Boolean mIsSelected;
    public MonthTemplate mTemplate;

    public MonthDayBaseBinding(Object _bindingComponent, View _root, TextView dayText, View holidayView, ImageView moonIconView, View scheduleView) {
        super(_bindingComponent, _root, 0);
        this.dayText = dayText;
        this.holidayView = holidayView;
        this.moonIconView = moonIconView;
        this.scheduleView = scheduleView;
    }
}
