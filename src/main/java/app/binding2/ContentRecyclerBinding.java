package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evritro.totsuura.R;

import app.notification.list.SettingNotificationListViewModel;

/**
 * Binding whose only view is the recycler; it reacts to no data.
 */
public final class ContentRecyclerBinding extends RecyclerBinding {

    public long dirtyFlags;

    public static final SparseIntArray VIEW_INDEXES;

    /** The layout's `model` variable, the list's view model; no expression of the layout reads it. */
    public SettingNotificationListViewModel model;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // The recycler is at index 1 in the view array.
        VIEW_INDEXES.put(R.id.recyclerView, 1);
    }

    public ContentRecyclerBinding(final Object bindingComponent,
                                  final View root,
                                  final EpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    /**
     * Built from the inflated view, as the setting mapper does it: slot 0 is the root FrameLayout,
     * slot 1 the recycler.
     */
    public ContentRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_INDEXES));
    }

    private ContentRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (EpoxyRecyclerView) bindings[1]);
        // Every dirty bit set, so the first pass refreshes every bound expression.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the rebind bit, but the bind pass only clears flags and touches no view.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId,
                           final Object variable) {
        boolean variableSet = true;
        // The view model is accepted to report success but is not stored or used.
        if (34 == variableId) {
            final SettingNotificationListViewModel viewModel = (SettingNotificationListViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /** Inflates {@code fragment_setting_notification_list} and binds it, as a generated binding's inflate does. */
    public static ContentRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_setting_notification_list, root, attachToRoot);
    }
}
