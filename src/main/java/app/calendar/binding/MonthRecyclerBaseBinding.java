/*
 * Base for bindings whose layout exposes one MonthRecyclerView. It registers no observable slots
 * and keeps the recycler view reference for callers.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthRecyclerView;

public abstract class MonthRecyclerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MonthRecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public MonthRecyclerBaseBinding(Object _bindingComponent, View _root, MonthRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
