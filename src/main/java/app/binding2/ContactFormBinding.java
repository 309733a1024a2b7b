/*
 * Drives the contact form. The email, nickname and message edit texts are two-way bound to view
 * model state flows, and the screen also shows app version, device info, name validity and a send
 * button whose tint and enabled state follow canSend. Seven flows are observed as local fields 0
 * to 6; a flow change sets its dirty bit in onFieldChange, and executeBindings refreshes only the
 * views behind the set bits. Typing travels the other way: each text watcher fires an
 * InverseBindingListener that writes the field's text into its flow. Clicks route through two
 * ClickHandler ids, either to the FAQ web view or to the send screen with the entered values.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.contacts.ContactsMessage;

import app.config.ApiConfig;
import app.setting.NavigateToContactSend;
import app.setting.SettingNavigationViewModel;
import app.ui.ext.BottomInsetPadding;
import app.ui.ext.ViewExtKt;
import app.webview.WebViewArgs;
import app.callback.ClickHandler;
import feature.setting.contact.SettingContactEditViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ContactFormBinding extends ContactFormBindingBase implements ClickHandler.ClickHandlerListener {
    /**
     * Reverse half of the two-way email binding: it copies the edit text into the view model's
     * email flow and does nothing while no view model is set. That flow's change then comes back
     * through local field 3 as bit 8.
     */
    public final InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ContactFormBinding contactFormBinding = ContactFormBinding.this;
            String text = TextViewBindingAdapter.getTextString(contactFormBinding.emailEdit);
            SettingContactEditViewModel settingContactEditViewModel = contactFormBinding.viewModel;
            if (settingContactEditViewModel != null) {
                MutableStateFlow<String> liveValue = settingContactEditViewModel.getEmailInput();
                if (liveValue != null) {
                    liveValue.setValue(text);
                }
            }
        }
    };

    /**
     * Same pattern for the nickname: it feeds getNameInput, which is observed as local field 6 and
     * bit 64.
     */
    public final InverseBindingListener nicknameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ContactFormBinding contactFormBinding = ContactFormBinding.this;
            String text = TextViewBindingAdapter.getTextString(contactFormBinding.nicknameEdit);
            SettingContactEditViewModel settingContactEditViewModel = contactFormBinding.viewModel;
            if (settingContactEditViewModel != null) {
                MutableStateFlow<String> liveValue = settingContactEditViewModel.getNameInput();
                if (liveValue != null) {
                    liveValue.setValue(text);
                }
            }
        }
    };

    /**
     * Same pattern for the message: it feeds getMessageInput, which is observed as local field 0
     * and bit 1.
     */
    public final InverseBindingListener messageAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ContactFormBinding contactFormBinding = ContactFormBinding.this;
            String text = TextViewBindingAdapter.getTextString(contactFormBinding.messageEdit);
            SettingContactEditViewModel settingContactEditViewModel = contactFormBinding.viewModel;
            if (settingContactEditViewModel != null) {
                MutableStateFlow<String> liveValue = settingContactEditViewModel.getMessageInput();
                if (liveValue != null) {
                    liveValue.setValue(text);
                }
            }
        }
    };

    /**
     * Bit 1 is message, 2 canSend, 4 device info, 8 email, 16 name error, 32 version, 64 nickname,
     * 128 view model replaced and 256 full invalidation.
     */
    public long dirtyFlags;
    public final NestedScrollView scrollView;
    public final MaterialButton faqButton;
    public final AppCompatEditText emailEdit;
    public final TextView nameInvalidText;
    public final TextView nameValidText;
    public final AppCompatEditText nicknameEdit;
    public final TextView appVersionText;
    public final TextView deviceInfoText;
    public final AppCompatEditText messageEdit;
    public final MaterialButton sendButton;
    public final ClickHandler sendClickListener;
    public final ClickHandler faqClickListener;

    public ContactFormBinding(DataBindingComponent bindingComponent, View view) {
        // Seven local fields, one for each flow registered in executeBindings.
        super(bindingComponent, view, 7);
        this.dirtyFlags = -1L;
        // The ten views come back by index, from 0 (the scroll root) through 9 (the send button).
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[1];
        this.faqButton = materialButton;
        materialButton.setTag(null);
        AppCompatEditText appCompatEditText = (AppCompatEditText) bindings[2];
        this.emailEdit = appCompatEditText;
        appCompatEditText.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.nameInvalidText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.nameValidText = textView2;
        textView2.setTag(null);
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) bindings[5];
        this.nicknameEdit = appCompatEditText2;
        appCompatEditText2.setTag(null);
        TextView textView3 = (TextView) bindings[6];
        this.appVersionText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[7];
        this.deviceInfoText = textView4;
        textView4.setTag(null);
        AppCompatEditText appCompatEditText3 = (AppCompatEditText) bindings[8];
        this.messageEdit = appCompatEditText3;
        appCompatEditText3.setTag(null);
        MaterialButton materialButton2 = (MaterialButton) bindings[9];
        this.sendButton = materialButton2;
        materialButton2.setTag(null);
        setRootTag(view);
        // sourceId 2 is send and 1 is FAQ, matching the branches in onClick.
        this.sendClickListener = new ClickHandler(this, 2);
        this.faqClickListener = new ClickHandler(this, 1);
        // Overwrites -1 with 256, the only place that bit is set, so the one-time setup in
        // executeBindings runs on the first pass.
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
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each case maps a local field index used in executeBindings to its dirty bit. Only
        // fieldId 0 dirties the binding; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeMessage(fieldId);
            case 1:
                return onChangeCanSend(fieldId);
            case 2:
                return onChangeDeviceInfo(fieldId);
            case 3:
                return onChangeEmail(fieldId);
            case 4:
                return onChangeNameValid(fieldId);
            case 5:
                return onChangeAppVersion(fieldId);
            case 6:
                // The nickname flow, local field 6, has no helper method and sets bit 64 inline.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (34 != variableId) {
            return false;
        }
        setViewModel((SettingContactEditViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SettingContactEditViewModel settingContactEditViewModel) {
        this.viewModel = settingContactEditViewModel;
        synchronized (this) {
            // Bit 128 makes every flow section read from, and re-register against, the new view
            // model's flows.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final boolean onChangeAppVersion(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCanSend(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNameValid(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMessage(int fieldId) {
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
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // A null view model or navigator makes either branch a no-op, and so does any id other
        // than 1 or 2.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SettingContactEditViewModel settingContactEditViewModel = this.viewModel;
                if (settingContactEditViewModel != null) {
                    SettingNavigationViewModel settingNavigationViewModel = settingContactEditViewModel.getNavigator();
                    if (settingNavigationViewModel != null) {
                        // The values are read from the input flows at click time, not from the
                        // views. Each null becomes an empty string, so ContactsMessage always gets
                        // three non-null strings in the order nickname, email, message.
                        String nickname = settingContactEditViewModel.getNameInput().getValue();
                        if (nickname == null) {
                            nickname = "";
                        }
                        String email = settingContactEditViewModel.getEmailInput().getValue();
                        if (email == null) {
                            email = "";
                        }
                        String message = settingContactEditViewModel.getMessageInput().getValue();
                        if (message == null) {
                            message = "";
                        }
                        ContactsMessage contactsMessage = new ContactsMessage(nickname, email, message);
                        // Navigation runs as a coroutine in the navigator's view model scope,
                        // using the message built above.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(settingNavigationViewModel),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new NavigateToContactSend(settingNavigationViewModel, contactsMessage).navigate(continuation));
                    }
                }
            }
        } else {
            SettingContactEditViewModel settingContactEditViewModel2 = this.viewModel;
            if (settingContactEditViewModel2 != null) {
                // The FAQ address is a fixed prefix with a string resource from the API service
                // appended; WebViewArgs gets null as its second argument.
                String url = "https://static.example/service/"
                        .concat(ApiConfig.INSTANCE.getApiService().getString(R.string.url_qa));
                SettingNavigationViewModel settingNavigationViewModel2 = settingContactEditViewModel2.getNavigator();
                if (settingNavigationViewModel2 != null) {
                    settingNavigationViewModel2.navigateToWebView(new WebViewArgs(url, null));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock keeps flow changes that land during the
            // pass for the next one.
            this.dirtyFlags = 0L;
        }
        SettingContactEditViewModel settingContactEditViewModel = this.viewModel;
        String message;
        boolean canSend;
        int sendButtonColor;
        String deviceInfo;
        String email;
        Boolean nameValid;
        boolean nameInvalid;
        String appVersion;
        String nickname;
        // 511 is all bits from 1 through 256. Each section mask is its flow bit plus 128 and 256;
        // for email, 392 = 8 + 128 + 256.
        if ((dirtyFlags & 511) != 0) {
            if ((dirtyFlags & 385) != 0) {
                MutableStateFlow<String> messageValue = settingContactEditViewModel != null ? settingContactEditViewModel.getMessageInput() : null;
                // Registering on each pass moves observation to the current view model's flow; a
                // null view model passes null, which drops the old registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, messageValue);
                message = messageValue != null ? messageValue.getValue() : null;
            } else {
                message = null;
            }
            long canSendDirty = dirtyFlags & 386;
            if (canSendDirty != 0) {
                StateFlow<Boolean> canSendState = settingContactEditViewModel != null ? settingContactEditViewModel.getCanSend() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, canSendState);
                // safeUnbox turns a null flow or null value into false, so the button stays
                // disabled and gray until canSend emits true.
                canSend = ViewDataBinding.safeUnbox(canSendState != null ? canSendState.getValue() : null);
                if (canSendDirty != 0) {
                    dirtyFlags |= canSend ? 1024L : 512L;
                }
                // Picks the basic color when sending is allowed and gray otherwise, resolved
                // through the send button.
                sendButtonColor = ViewDataBinding.getColorFromResource(this.sendButton, canSend ? R.color.basic : R.color.gray);
            } else {
                canSend = false;
                sendButtonColor = 0;
            }
            if ((dirtyFlags & 388) != 0) {
                MutableStateFlow<String> deviceInfoValue = settingContactEditViewModel != null ? settingContactEditViewModel.getDeviceInfo() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, deviceInfoValue);
                deviceInfo = deviceInfoValue != null ? deviceInfoValue.getValue() : null;
            } else {
                deviceInfo = null;
            }
            if ((dirtyFlags & 392) != 0) {
                MutableStateFlow<String> emailValue = settingContactEditViewModel != null ? settingContactEditViewModel.getEmailInput() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, emailValue);
                email = emailValue != null ? emailValue.getValue() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 400) != 0) {
                StateFlow<Boolean> nameErrorState = settingContactEditViewModel != null ? settingContactEditViewModel.getNameError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, nameErrorState);
                // A null name error also unboxes to false, giving a hidden invalid label and
                // nameValid true. nameValid is its negation, kept boxed for
                // setVisibilityFromBoolean.
                nameInvalid = ViewDataBinding.safeUnbox(nameErrorState != null ? nameErrorState.getValue() : null);
                nameValid = !nameInvalid;
            } else {
                // nameValid is null here, but it is read only under mask 400, and that mask is
                // zero whenever this branch is taken.
                nameInvalid = false;
                nameValid = null;
            }
            if ((dirtyFlags & 416) != 0) {
                MutableStateFlow<String> appVersionValue = settingContactEditViewModel != null ? settingContactEditViewModel.getVersion() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, appVersionValue);
                appVersion = appVersionValue != null ? appVersionValue.getValue() : null;
            } else {
                appVersion = null;
            }
            if ((dirtyFlags & 448) != 0) {
                MutableStateFlow<String> nicknameValue = settingContactEditViewModel != null ? settingContactEditViewModel.getNameInput() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, nicknameValue);
                nickname = nicknameValue != null ? nicknameValue.getValue() : null;
            } else {
                nickname = null;
            }
        } else {
            // These defaults are never written to views, because every view update below checks a
            // mask that is zero when 511 is.
            nickname = null;
            message = null;
            nameInvalid = false;
            canSend = false;
            sendButtonColor = 0;
            deviceInfo = null;
            appVersion = null;
            email = null;
            nameValid = null;
        }
        // One-time setup after a full invalidation: insets, click listeners and text watchers
        if ((dirtyFlags & 256) != 0) {
            NestedScrollView nestedScrollView = this.scrollView;
            // The scroll view gets bottom padding from a listener built from the navigation bar
            // height dimension; requestApplyInsets asks for insets to be dispatched again so the
            // listener runs now.
            float dimension = nestedScrollView.getResources().getDimension(R.dimen.navigation_bar_height);
            BottomInsetPadding insetPadding = new BottomInsetPadding(dimension);
            ViewCompat.setOnApplyWindowInsetsListener(nestedScrollView, insetPadding);
            nestedScrollView.requestApplyInsets();
            ViewExtKt.setDebouncedClickListener(this.faqButton, this.faqClickListener);
            // The text watchers are attached only here, once per full invalidation; after that,
            // each edit fires the matching InverseBindingListener.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.emailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, this.nicknameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, null, null, this.messageAttrChanged);
            ViewExtKt.setDebouncedClickListener(this.sendButton, this.sendClickListener);
        }
        if ((dirtyFlags & 392) != 0) {
            // For typed input this write loops back into the same field;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the cursor is not reset.
            TextViewBindingAdapter.setText(this.emailEdit, email);
        }
        if ((dirtyFlags & 400) != 0) {
            ViewExtKt.setVisibilityFromBoolean(this.nameInvalidText, nameInvalid);
            ViewExtKt.setVisibilityFromBoolean(this.nameValidText, nameValid);
        }
        if ((dirtyFlags & 448) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEdit, nickname);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.appVersionText, appVersion);
        }
        if ((dirtyFlags & 388) != 0) {
            TextViewBindingAdapter.setText(this.deviceInfoText, deviceInfo);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.messageEdit, message);
        }
        if ((dirtyFlags & 386) != 0) {
            // Tint and enabled state come from the same canSend value, so a gray button is also a
            // disabled one.
            ViewExtKt.setBackgroundTint(this.sendButton, sendButtonColor);
            this.sendButton.setEnabled(canSend);
        }
    }

    /** Inflates {@code fragment_setting_contact_edit} and binds it, as a generated binding's inflate does. */
    public static ContactFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_setting_contact_edit, root, attachToRoot);
    }
}
