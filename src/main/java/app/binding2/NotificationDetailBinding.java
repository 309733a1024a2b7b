/*
 * Binds a notification detail screen of two included rows, a switch row and a date row, to the
 * view model's notificationState flow. The flow is observed as local field 0. Each new value sets
 * dirty bit 1, a new view model sets bit 2, and a full refresh sets bit 4, which also wires up the
 * listeners. executeBindings reads the current notification, pushes its enabled state, title and
 * time into the child bindings, and then runs their bindings. User actions come back through
 * onClick and onCheckedChanged, keyed by the listener ids 1, 2 and 3.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.CheckedChangeListener;
import app.callback.ClickHandler;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.notification.ui.NotificationSettingViewModel;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notification.Notification;
import com.evritro.totsuura.model.notification.NotificationTime;

public final class NotificationDetailBinding
    extends NotificationViewModelBinding
        implements CheckedChangeListener.CheckedChangeHandler, ClickHandler.ClickHandlerListener {

    public long dirtyFlags;

    public final SwitchBindingBase switchItem;

    public final NotificationTimeBinding2 dateItem;

    public static final ViewDataBinding.IncludedLayouts VIEW_INDEXES;

    static {
        // Three binding slots are used. Slot 0 is the root, and the two included layouts go into
        // slots 1 and 2 under it.
        VIEW_INDEXES = new ViewDataBinding.IncludedLayouts(3);
        VIEW_INDEXES.setIncludes(
            0, new String[] { "model_setting_switch", "layout_notification_date" },
            new int[] { 1, 2 }, new int[] {
                R.layout.model_setting_switch, R.layout.layout_notification_date });
    }

    public NotificationDetailBinding(final DataBindingComponent bindingComponent,
                                     final View root) {
        // One local field is the single StateFlow that executeBindings registers.
        super(bindingComponent, root, 1);
        // The final fields come from this array; index 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, VIEW_INDEXES, null);

        this.dirtyFlags = -1L;
        this.switchItem = (SwitchBindingBase) bindings[1];
        // setContainedBinding links the included binding to this one as its parent.
        if (this.switchItem != null) {
            setContainedBinding(this.switchItem);
        }

        final LinearLayout layoutView = (LinearLayout) bindings[0];
        layoutView.setTag(null);

        this.dateItem = (NotificationTimeBinding2) bindings[2];
        if (this.dateItem != null) {
            setContainedBinding(this.dateItem);
        }

        setRootTag(root);
        // The ids given here are the ones passed back into the handlers. Id 1 reaches
        // onCheckedChanged, id 3 (timeListener) and id 2 (dateListener) reach onClick.
        this.switchListener = new CheckedChangeListener(this, 1);
        this.timeListener = new ClickHandler(this, 3);
        this.dateListener = new ClickHandler(this, 2);

        // This replaces the -1 set above with bit 4 and also invalidates both included bindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen is still pending while either child has work, even when this binding's own
        // flags are clear.
        return this.switchItem.hasPendingBindings()
            || this.dateItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh. It falls inside mask 7, so the state is read again, and
            // it is the only bit that installs the listeners.
            this.dirtyFlags = 4L;
        }

        this.switchItem.invalidateAll();
        this.dateItem.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                           final Object object,
                           final int fieldId) {
        // Local field 0 is the StateFlow registered in executeBindings. A fieldId of 0 means its
        // value changed, which sets bit 1 and returns true so a rebind follows. Any other id is
        // ignored.
        switch(localFieldId) {
            case 0 :
                final StateFlow notificationState = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                    return true;
                }
                return false;
            default :
                return false;
        }
    }

    /**
     * The included bindings are given the same lifecycle owner as this one.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.switchItem.setLifecycleOwner(lifecycleOwner);
        this.dateItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId,
                           final Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((NotificationSettingViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(final NotificationSettingViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2L;
        }

        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final NotificationSettingViewModel viewModel = this.viewModel;

        boolean selected = false;

        String label = null;
        NotificationTime time;

        // Mask 7 covers bit 1 (new flow value), bit 2 (new view model) and bit 4 (full refresh).
        // For example, after setViewModel the flags are 2, and 2 & 7 is not 0, so the flow is
        // registered again and read.
        final long notificationState_flag = dirtyFlags & 7L;
        if (notificationState_flag != 0) {
            final MutableStateFlow notificationState = viewModel != null ? viewModel.notificationState : null;
            // The registration follows the current view model's flow. When the view model is null,
            // the flow passed is null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, notificationState);
            final Notification notification = notificationState != null
                ? (Notification) notificationState.getValue()
                : null;

            // With no notification, the switch gets false and a null title, and the date row gets
            // a null time.
            if (notification != null) {
                selected = notification.isEnabled();
                label = notification.getTitle();
                time = notification.getTime();
            } else {
                time = null;
            }
        } else {
            time = null;
        }
        // The listeners are set only during a full refresh. Note that dateListener goes on the
        // switch row's click and timeListener on the date row.
        if ((dirtyFlags & 4L) != 0) {
            this.switchItem.setCheckedChangeListener(this.switchListener);
            this.switchItem.setClickListener(this.dateListener);
            this.dateItem.setClickListener(this.timeListener);
        }
        if (notificationState_flag != 0) {
            this.switchItem.setChecked(selected);
            this.switchItem.setTitle(label);
            this.dateItem.setTime(time);
        }
        // Runs the children's pending bindings now, in the same pass, so they show the values
        // pushed above.
        executeBindingsOn(this.switchItem);
        executeBindingsOn(this.dateItem);
    }

    // Listener Stub Implementations
    public final CheckedChangeListener switchListener;
    public final ClickHandler timeListener;
    public final ClickHandler dateListener;

    @Override
    public final void onClick(final int id) {
        // Id 2 flips enabled from the current notification's value, and does nothing if any link
        // in the chain is null. Id 3 starts a coroutine for the date click, but only when a time
        // is present.
        switch(id) {
            case 2 :
                final NotificationSettingViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    final MutableStateFlow notificationState = viewModel.notificationState;
                    if (notificationState != null) {
                        final Notification notification = (Notification) notificationState.getValue();
                        if (notification != null) {
                            viewModel.setEnabled(!notification.isEnabled());
                        }
                    }
                }
                break;
            case 3 :
                final NotificationSettingViewModel viewModel1 = this.viewModel;

                if (viewModel1 != null) {
                    final Notification notification1 = (Notification) viewModel1.notificationState.getValue();
                    if (notification1 != null) {
                        final NotificationTime getTime = notification1.getTime();

                        if (getTime != null) {
                            // Launches in the view model's scope with the default start, and
                            // passes the coroutine continuation through to the suspend function
                            // handleClickDate.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel1.handleClickDate(getTime, continuation));
                        }
                    }
                }
        }
    }

    /**
     * The id is not checked, because only the switch listener, id 1, is created for this callback.
     */
    @Override
    public final void onCheckedChanged(final int id,
                                       final boolean checked) {
        final NotificationSettingViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.setEnabled(checked);
        }
    }
}
