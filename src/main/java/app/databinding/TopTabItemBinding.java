/*
 * Binds a tab item whose image visibility follows the view model's notification flow and whose
 * click writes false to notificationEnabled. setViewModel or a flow emission sets a dirty bit.
 * executeBindings then re-registers the flow, reads its current Boolean and passes it to
 * setVisibleAnimated for imageView. On full invalidation it also attaches the ClickHandler, which
 * routes clicks to onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.ext.ViewExtKt;

import app.callback.ClickHandler;

import com.evritro.totsuura.feature.main.ui.top.TopViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class TopTabItemBinding extends MessageBaseBinding implements ClickHandler.ClickHandlerListener {

    public final ImageView imageView;

    public final ClickHandler clickHandler;

    /**
     * Bit 1 notification flow emitted, bit 2 view model replaced, bit 4 full invalidation.
     */
    public long dirtyFlags;

    public TopTabItemBinding(DataBindingComponent parent, View root) {
        // One observed field: the notification flow in slot 0.
        super(parent, root, 1);
        dirtyFlags = -1L;

        Object[] bindings;
        bindings = mapBindings(parent, root, 2, null, null);
        LinearLayout root0 = ((LinearLayout) bindings[0]);
        root0.setTag(null);

        imageView = ((ImageView) bindings[1]);
        imageView.setTag(null);

        setRootTag(root);
        // Assigned before invalidateAll so the first pass can attach it to imageView.
        clickHandler = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, final java.lang.Object object, int field) {
        switch (index) {
            case 0:
                final StateFlow<Boolean> observable = ((StateFlow<Boolean>)object);
                // Only field id 0 is a change; it sets bit 1 and returns true so a rebind is
                // scheduled.
                if ((field != 0)) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0b1;
                }
                return true;

            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int a, final java.lang.Object object) {
        switch (a) {
            // Id 34 is the view model variable; other ids return false.
            case 34:
                setViewModel(((TopViewModel) (object)));
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable TopViewModel arg) {
        viewModel = arg;
        synchronized (this) {
            dirtyFlags = (dirtyFlags | 2);
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long previous;
        TopViewModel topViewModel;
        // Stays null when no flow bit is set or the model or flow is missing, and
        // setVisibleAnimated then receives that null.
        Boolean entryVisible = null;

        synchronized (this) {
            previous = dirtyFlags;
            dirtyFlags = 0L;
        }
        topViewModel = viewModel;
        // 7 covers every bit, so visibility is re-evaluated after construction, a model change or
        // a new value.
        boolean flag = ((previous & 7L) != 0L);
        if (flag) {
            StateFlow<Boolean> entryVisibleLiveData;
            if (topViewModel != null) {
                entryVisibleLiveData = topViewModel.getNotificationFlow();
            }
            else {
                entryVisibleLiveData = null;
            }
            // Slot 0 is re-pointed at the current model's flow, so later emissions arrive through
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, entryVisibleLiveData);
            if (entryVisibleLiveData != null) {
                entryVisible = (Boolean) entryVisibleLiveData.getValue();
            }
        }
        // Attached only on full invalidation; the handler object never changes.
        boolean a = ((previous & 4L) != 0L);
        if (a) {
            ViewExtKt.setDebouncedClickListener(imageView, clickHandler);
        }
        // Uses the same flag as the read above, so visibility is touched only when the value was
        // re-read.
        if (flag) {
            ViewExtKt.setVisibleAnimated(imageView, entryVisible);
        }
    }

    @Override
    public final void onClick(int a) {
        TopViewModel topViewModel = viewModel;
        // True when a model is present; only then is false written to its notificationEnabled
        // holder, and a click with no model does nothing.
        boolean hidden = topViewModel != null;
        if (hidden) {
            topViewModel.getNotificationEnabled().setValue(Boolean.FALSE);
        }
    }

}
