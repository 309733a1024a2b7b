package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding for a layout holding only an EpoxyRecyclerView; it has no observed local fields.
 */
public abstract class RecyclerBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final EpoxyRecyclerView recyclerView;

    public RecyclerBinding2(Object bindingComponent, View root,
                            EpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, NO_ID);
        this.recyclerView = recyclerView;
    }
}
