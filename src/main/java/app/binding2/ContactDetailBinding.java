/*
 * Shows a contact message ready for sending (email, nickname, message, app version and device
 * info) and wires the back and send buttons. The view model's three state flows (getErrorFlow,
 * getDeviceInfo and getVersion) are observed as local fields 0, 1 and 2. A change arrives in
 * onFieldChange, which sets the matching dirty bit and leads to executeBindings. That method
 * re-registers the flows and rewrites only the affected text views. Clicks come through two
 * ClickHandler objects whose ids onClick branches on: back asks the navigator to go back, and send
 * launches a coroutine in the view model scope.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.model.contacts.ContactsMessage;

import app.setting.SettingNavigationViewModel;
import app.ui.ext.ViewExtKt;
import app.callback.ClickHandler;
import feature.setting.contact.HandleSendContinuation;
import feature.setting.contact.SettingContactSendViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContactDetailBinding extends ContactDetailBindingBase implements ClickHandler.ClickHandlerListener {
    public final TextView emailText;
    public final TextView nicknameText;
    public final TextView appVersionText;
    public final TextView deviceInfoText;
    public final TextView messageText;
    public final MaterialButton sendButton;
    /**
     * Bit 1 is the error flow, 2 device info, 4 version, 8 view model replaced and 16 full
     * invalidation.
     */
    public long dirtyFlags;
    public final ClickHandler backClickListener;
    public final ClickHandler sendClickListener;

    public ContactDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Mapping happens in the delegating call because the super constructor must run first and
        // already needs bindings[7] as the back button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private ContactDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 7 is the back button kept in the base class, and index 0 is the scroll root.
        super(bindingComponent, view, (MaterialButton) bindings[7]);
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.emailText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.nicknameText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.appVersionText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[4];
        this.deviceInfoText = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[5];
        this.messageText = textView5;
        textView5.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[6];
        this.sendButton = materialButton;
        materialButton.setTag(null);
        setRootTag(view);
        // The number given to each handler is the sourceId that onClick receives: 2 for back and 1
        // for send.
        this.backClickListener = new ClickHandler(this, 2);
        this.sendClickListener = new ClickHandler(this, 1);
        // Replaces -1 with 16 so the first pass registers all flows, installs both click listeners
        // and fills every text view.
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration indices in executeBindings: 0 the error flow, 1
        // device info and 2 version. Only fieldId 0 marks the binding dirty; any other id returns
        // false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            return onChangeDeviceInfo(fieldId);
        }
        return onChangeErrorFlow(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (34 != variableId) {
            return false;
        }
        setViewModel((SettingContactSendViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SettingContactSendViewModel settingContactSendViewModel) {
        this.viewModel = settingContactSendViewModel;
        synchronized (this) {
            // Bit 8 forces all three flow sections of executeBindings to read from the new view
            // model and move their registrations to its flows.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final boolean onChangeErrorFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDeviceInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId 2 goes back through the navigator, and any id other than 1 or 2 does nothing. A
        // null view model or navigator also makes the click a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SettingContactSendViewModel settingContactSendViewModel = this.viewModel;
                if (settingContactSendViewModel != null) {
                    SettingNavigationViewModel settingNavigationViewModel = settingContactSendViewModel.getNavigator();
                    if (settingNavigationViewModel != null) {
                        settingNavigationViewModel.handleBackPressed();
                    }
                }
            }
        } else {
            SettingContactSendViewModel settingContactSendViewModel2 = this.viewModel;
            if (settingContactSendViewModel2 != null) {
                // The message to send is the current value of getErrorState; when it has no value,
                // nothing is launched.
                ContactsMessage contactsMessage = (ContactsMessage) settingContactSendViewModel2.getErrorState().getValue();
                if (contactsMessage != null) {
                    // The coroutine runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than to this view.
                    BuildersKt.launch(
                            ViewModelKt.getViewModelScope(settingContactSendViewModel2),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new HandleSendContinuation(settingContactSendViewModel2, contactsMessage).run(continuation));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock lets flow changes that arrive during
            // this pass set bits for the next one.
            this.dirtyFlags = 0L;
        }
        SettingContactSendViewModel settingContactSendViewModel = this.viewModel;
        String message;
        String nickname;
        String deviceInfo;
        String appVersion;
        String email;
        // 31 covers all five bits, while 25, 26 and 28 are each one flow bit plus 8 and 16. For
        // example, a new device info value sets bit 2, so 2 & 26 is nonzero while 2 & 25 and 2 &
        // 28 are zero, and only the device info is reread.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                MutableStateFlow<ContactsMessage> liveValue = settingContactSendViewModel != null ? settingContactSendViewModel.getErrorFlow() : null;
                // Registering on each pass moves observation to whatever flow the current view
                // model returns; a null view model passes null, which drops the old registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveValue);
                ContactsMessage contactsMessage = liveValue != null ? liveValue.getValue() : null;
                if (contactsMessage != null) {
                    message = contactsMessage.getMessage();
                    email = contactsMessage.getEmail();
                    nickname = contactsMessage.getNickname();
                } else {
                    nickname = null;
                    message = null;
                    email = null;
                }
            } else {
                nickname = null;
                message = null;
                email = null;
            }
            if ((dirtyFlags & 26) != 0) {
                MutableStateFlow<String> liveValue2 = settingContactSendViewModel != null ? settingContactSendViewModel.getDeviceInfo() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, liveValue2);
                deviceInfo = liveValue2 != null ? liveValue2.getValue() : null;
            } else {
                deviceInfo = null;
            }
            if ((dirtyFlags & 28) != 0) {
                MutableStateFlow<String> liveValue3 = settingContactSendViewModel != null ? settingContactSendViewModel.getVersion() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, liveValue3);
                appVersion = liveValue3 != null ? liveValue3.getValue() : null;
            } else {
                appVersion = null;
            }
        } else {
            appVersion = null;
            nickname = null;
            deviceInfo = null;
            email = null;
            message = null;
        }
        // The click listeners depend only on bit 16, so they are installed once per full
        // invalidation and not again when the view model changes; onClick reads this.viewModel at
        // click time instead.
        if ((dirtyFlags & 16) != 0) {
            ViewExtKt.setDebouncedClickListener(this.backButton, this.backClickListener);
            ViewExtKt.setDebouncedClickListener(this.sendButton, this.sendClickListener);
        }
        // When the view model or the flow value is missing, null is passed through to the text
        // views.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.appVersionText, appVersion);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.deviceInfoText, deviceInfo);
        }
    }

    /** Inflates {@code fragment_setting_contact_send} and binds it, as a generated binding's inflate does. */
    public static ContactDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evritro.totsuura.R.layout.fragment_setting_contact_send, root, attachToRoot);
    }
}
