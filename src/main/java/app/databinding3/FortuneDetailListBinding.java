/*
 * Declares an abstract binding base exposing an EpoxyRecyclerView and a FortuneTopDetailViewModel
 * in mModel. Subclasses implement setModel, and the constructor always reserves three observed
 * local fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailViewModel;

public abstract class FortuneDetailListBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public static final int NO_ID;


    static {
        NO_ID = 0;
    }
    public FortuneTopDetailViewModel mModel;
    public abstract void setModel(FortuneTopDetailViewModel fortuneTopDetailViewModel);

    public FortuneDetailListBinding(Object obj, View root, EpoxyRecyclerView epoxyRecyclerView) {
        super(obj, root, 3);
        this.recyclerView = epoxyRecyclerView;
    }
}
