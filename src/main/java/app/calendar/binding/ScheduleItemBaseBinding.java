/*
 * Holds a schedule-event row's start-time, end-time and title text views plus its variables (click
 * listener, event, last-row flag) for a subclass to bind. No observable slots are registered with
 * ViewDataBinding.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.model.calendar.event.ScheduleEvent;

public abstract class ScheduleItemBaseBinding extends ViewDataBinding {
    public final TextView endTimeView;
    public final TextView startTimeView;
    public final TextView titleView;
    public View.OnClickListener mClickListener;
    public ScheduleEvent mEvent;
    public Boolean mIsLastRow;

    public ScheduleItemBaseBinding(Object _bindingComponent, View _root, TextView endTimeView, TextView startTimeView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.endTimeView = endTimeView;
        this.startTimeView = startTimeView;
        this.titleView = titleView;
    }
}
