/*
 * Base binding that holds the day list recycler view and passes zero local field observers to
 * ViewDataBinding.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListRecyclerView;

public abstract class DayListBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final DayListRecyclerView dayList;

    static {
        DEFAULT_VALUE = 0;
    }

    public DayListBaseBinding(Object obj, View view, DayListRecyclerView dayListRecyclerView) {
        super(obj, view, 0);
        this.dayList = dayListRecyclerView;
    }
}
