/*
 * Declares the views and the model slot shared by the calendar week bindings. The add button,
 * Epoxy list, MotionLayout and pager are fixed at construction, while viewModel is assigned later
 * through the abstract setViewModel that a subclass implements.
 */
package app.calendar.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel;

public abstract class CalendarWeekBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FloatingActionButton addButton;
    public final EpoxyRecyclerView epoxyRecycler;
    public final MotionLayout motionLayout;
    public final ViewPager2 viewPager;
    public CalendarWeekViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(CalendarWeekViewModel calendarWeekViewModel);

    public CalendarWeekBaseBinding(Object obj, View view, FloatingActionButton floatingActionButton, MotionLayout motionLayout, EpoxyRecyclerView epoxyRecyclerView, ViewPager2 viewPager) {
        // Passes zero local field observers, so no observable model fields are watched for
        // changes.
        super(obj, view, 0);
        this.addButton = floatingActionButton;
        this.motionLayout = motionLayout;
        this.epoxyRecycler = epoxyRecyclerView;
        this.viewPager = viewPager;
    }
}
