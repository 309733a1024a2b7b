/*
 * Abstract base whose single view is a recycler, with no observed fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    // Static Fields
    public static final int NO_LAYOUT_ID = 0;

    // Member Fields
    public final EpoxyRecyclerView recyclerView;

    // Constructors
    public RecyclerBinding(final Object bindingComponent,
                           final View root,
                           final EpoxyRecyclerView recyclerView) {
        // Zero local fields means the binding observes nothing, so its subclasses have no field
        // changes to handle.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

}
