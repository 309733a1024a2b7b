/*
 * Abstract binding exposing a single Epoxy recycler view, fixed at construction; the base is told
 * it observes no local fields.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final EpoxyRecyclerView recyclerView;

    public BaseRecyclerBinding(Object obj, View view, EpoxyRecyclerView epoxyRecyclerView) {
        super(obj, view, 0);
        this.recyclerView = epoxyRecyclerView;
    }
}
