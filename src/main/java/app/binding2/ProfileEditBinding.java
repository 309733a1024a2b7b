/*
 * Binds the profile edit form to a ProfileSettingViewModel. executeBindings reads six of the
 * model's state flows (birthday input, title, view data, save validity, loading and name input)
 * and pushes their values into the views. Two text watchers write typed name and birthday text
 * back into the model's flows. Each flow is registered under a local field id from 0 to 5, and a
 * change in it sets one bit of mDirtyFlags, so the next pass redraws only the views whose mask
 * includes that bit. Clicks go through four ClickHandler ids into onClick, which asks the view
 * model to edit the birthday, save or cancel.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.core.ui.widget.LoadingView;
import com.evritro.totsuura.model.profile.Profile;
import com.evritro.totsuura.model.profile.ProfileType;
import com.evritro.totsuura.model.res.StringResource;

import app.callback.ClickHandler;
import app.common.DateFormats;
import app.format.DateBindingAdapterKt;
import app.profile.setting.ProfileSettingViewData;
import app.profile.setting.ProfileSettingViewModel;
import app.ui.ext.ViewExtKt;

import java.time.LocalDate;

public final class ProfileEditBinding extends FormBinding implements ClickHandler.ClickHandlerListener {

    /**
     * Maps four view ids to slots 13–16 of the 17-slot array built by mapBindings, so those views
     * are located by id rather than by binding tag.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.nameHeader, 13);
        viewIndexes.put(R.id.birthdayHeader, 14);
        viewIndexes.put(R.id.birthdayValueBarrier, 15);
        viewIndexes.put(R.id.birthdayLayoutBarrier, 16);
    }

    // Writes the birthday text back into the view model
    public final InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change in titleText. Null text, or text that does not parse with
            // DateFormats.japaneseDateFormat, stores null into birthdayInput. On the next pass
            // that hides titleText, shows subtitleText, and makes the save click do nothing until
            // the text parses.
            String text = TextViewBindingAdapter.getTextString(titleText);
            ProfileSettingViewModel viewModel = ProfileEditBinding.this.viewModel;
            // Without a view model or birthday flow, the edit is dropped.
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow birthdayInput = viewModel.birthdayInput;
                if (birthdayInput != null) {
                    if (text != null) {
                        try {
                            LocalDate.parse(text, DateFormats.japaneseDateFormat);
                        } catch (Throwable e) {
                            e.toString();
                        }
                    }
                    // Any Throwable from parsing is swallowed, which leaves date null.
                    LocalDate date = null;
                    if (text != null) {
                        try {
                            date = LocalDate.parse(text, DateFormats.japaneseDateFormat);
                        } catch (Throwable e) {
                            e.toString();
                        }
                    }
                    // Setting the flow fires its registration on field 0, which sets bit 0x1 so
                    // the birthday views refresh.
                    birthdayInput.setValue(date);
                }
            }
        }
    };

    // Writes the name text back into the view model
    public final InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the raw text, including an empty string, into nameInput. That sets bit 0x20,
            // so the count text and editText are rewritten on the next pass.
            String text = TextViewBindingAdapter.getTextString(editText);
            ProfileSettingViewModel viewModel = ProfileEditBinding.this.viewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow nameInput = viewModel.nameInput;
                if (nameInput != null) {
                    nameInput.setValue(text);
                }
            }
        }
    };

    /**
     * Pending-change bits: 0x1 birthdayInput, 0x2 title, 0x4 viewData, 0x8 getCanSave, 0x10
     * getSaveEnabled, 0x20 nameInput, 0x40 a new view model, 0x80 a full rebind. The field starts
     * at -1, with every bit set, until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LoadingView loadingView;
    public final TextView countText;
    public final ClickHandler saveListener;
    public final ClickHandler deleteListener;
    public final ClickHandler primaryListener;
    public final ClickHandler secondaryListener;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 17 slots, using the layout's binding tags plus the four viewIndexes
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout. Slots 2 and 12 are the count text and loading view, which
        // this class keeps in its own fields below.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (MaterialButton) bindings[11],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (AppCompatEditText) bindings[3],
                (MaterialButton) bindings[10],
                (TextView) bindings[1]);
        // Clears the tags mapBindings read to locate each view.
        this.birthdayInputLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cancelButton.setTag(null);
        this.timeText.setTag(null);
        this.birthdayFixedLayout.setTag(null);
        this.birthdayFixedText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingView = (LoadingView) bindings[12];
        this.loadingView.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.editText.setTag(null);
        this.saveButton.setTag(null);
        this.emptyText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // Each handler passes its id to onClick. Id 1 (subtitleText) and id 2 (titleText) both
        // edit the birthday, 3 saves and 4 cancels. They are attached to views only during a full
        // rebind.
        this.saveListener = new ClickHandler(this, 3);
        this.deleteListener = new ClickHandler(this, 4);
        this.primaryListener = new ClickHandler(this, 1);
        this.secondaryListener = new ClickHandler(this, 2);
        // Forces the first pass to bind everything, including the one-time listener and watcher
        // setup under 0x80.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x80 is in every mask tested by executeBindings, so
            // this alone rebinds every view and re-registers every flow.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int sub) {
        // localFieldId is the id given to updateStateFlowRegistration in executeBindings. Only sub
        // 0 is treated as a change, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                // Field ids map to flows as follows: 0 is birthdayInput, 1 title, 2 viewData, 3
                // getCanSave, 4 getSaveEnabled and 5 nameInput. Each case sets the matching bit
                // from 0x1 to 0x20.
                return onChangeProfileState(sub);
            case 1:
                return onChangeName(sub);
            case 2:
                return onChangeBirthday(sub);
            case 3:
                return onChangeInputValidity(sub);
            case 4:
                return onChangeMenuVisible(sub);
            case 5:
                if (sub == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // 34 is the id this binding uses for viewModel; any other id is reported as unhandled.
        if (34 == variableId) {
            setViewModel((ProfileSettingViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setViewModel(ProfileSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 appears in every mask except the one-time listener block. A new model
            // therefore re-registers all six flows and refreshes every view group.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public boolean onChangeProfileState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public boolean onChangeInputValidity(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public boolean onChangeBirthday(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public boolean onChangeMenuVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public boolean onChangeName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(int sourceId) {
        // Reads viewModel when the click happens, so clicks before a model is set do nothing.
        switch (sourceId) {
            case 1: {
                ProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleEditBirthday();
                }
                break;
            }
            case 2: {
                ProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleEditBirthday();
                }
                break;
            }
            case 3: {
                ProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Saves only when viewData, a non-empty name and a parsed birthday all exist.
                    // For example, name "" becomes null and skips handleSave. Birthday text that
                    // failed to parse leaves birthdayInput null and also skips it, with no
                    // feedback from here.
                    ProfileSettingViewData viewData = (ProfileSettingViewData) viewModel.viewData.getValue();
                    if (viewData != null) {
                        String name = (String) viewModel.nameInput.getValue();
                        if (name != null) {
                            if (name.length() <= 0) {
                                name = null;
                            }
                            if (name != null) {
                                LocalDate birthday = (LocalDate) viewModel.birthdayInput.getValue();
                                if (birthday != null) {
                                    Profile profile = new Profile(name, birthday);
                                    viewModel.handleSave(viewData, profile);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                ProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleCancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change arriving mid-pass therefore sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each value is computed only when its mask matches, and each view update below tests the
        // same mask. The defaults in the else branches are therefore never written to views.
        ProfileSettingViewModel viewModel = this.viewModel;
        boolean hasBirthday;
        String birthdayText;
        boolean noBirthday;
        boolean birthdayLocked;
        boolean birthdayEditable;
        String nameText;
        Boolean isLoading;
        int nameMaxLength;
        int saveButtonColor;
        boolean saveEnabled;
        boolean isMy;
        String countString;
        LocalDate profileBirthday;
        String titleString;
        if ((0xffL & dirtyFlags) != 0L) {
            // Bits 0x1, 0x40 or 0x80 re-register birthdayInput under field 0 and derive the
            // formatted text and two visibility flags. For example, a null birthday gives
            // hasBirthday false, noBirthday true and null text.
            if ((dirtyFlags & 0xc1L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow birthdayInput;
                if (viewModel != null) {
                    birthdayInput = viewModel.birthdayInput;
                } else {
                    birthdayInput = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, birthdayInput);
                LocalDate birthday;
                if (birthdayInput != null) {
                    birthday = (LocalDate) birthdayInput.getValue();
                } else {
                    birthday = null;
                }
                hasBirthday = birthday != null;
                birthdayText = birthday != null ? DateFormats.japaneseDateFormat.format(birthday) : null;
                noBirthday = birthday == null;
            } else {
                noBirthday = false;
                hasBirthday = false;
                birthdayText = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                kotlinx.coroutines.flow.StateFlow title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, title);
                StringResource titleResource;
                if (title != null) {
                    titleResource = (StringResource) title.getValue();
                } else {
                    titleResource = null;
                }
                if (titleResource != null) {
                    // The title resource needs the root context to resolve into a string.
                    titleString = titleResource.getString(getRoot().getContext());
                } else {
                    titleString = null;
                }
            } else {
                titleString = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewDataFlow;
                if (viewModel != null) {
                    viewDataFlow = viewModel.viewData;
                } else {
                    viewDataFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewDataFlow);
                ProfileSettingViewData viewData;
                if (viewDataFlow != null) {
                    viewData = (ProfileSettingViewData) viewDataFlow.getValue();
                } else {
                    viewData = null;
                }
                ProfileType profileType;
                Profile profile;
                if (viewData != null) {
                    profileType = viewData.getType();
                    profile = viewData.getProfile();
                    birthdayLocked = viewData.isBirthdayFixed();
                } else {
                    profile = null;
                    profileType = null;
                    birthdayLocked = false;
                }
                // A missing viewData or profile type gives isMy false, which hides timeText.
                isMy = profileType != null ? profileType.isMy() : false;
                if (profile != null) {
                    profileBirthday = profile.getBirthday();
                } else {
                    profileBirthday = null;
                }
                birthdayEditable = !birthdayLocked;
            } else {
                profileBirthday = null;
                isMy = false;
                birthdayLocked = false;
                birthdayEditable = false;
            }
            long saveFlags = dirtyFlags & 0xc8L;
            if (saveFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow inputValidity;
                if (viewModel != null) {
                    inputValidity = viewModel.getCanSave();
                } else {
                    inputValidity = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, inputValidity);
                // safeUnbox turns a missing flow or a null value into false. That disables save
                // and tints the button with the gray color.
                saveEnabled = ViewDataBinding.safeUnbox(inputValidity != null ? (Boolean) inputValidity.getValue() : null);
                if (saveFlags != 0L) {
                    dirtyFlags |= saveEnabled ? 512L : 256L;
                }
                saveButtonColor = saveEnabled ? ViewDataBinding.getColorFromResource(saveButton, R.color.basic)
                        : ViewDataBinding.getColorFromResource(saveButton, R.color.gray);
            } else {
                saveEnabled = false;
                saveButtonColor = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow nameInput;
                if (viewModel != null) {
                    // The limit comes from the model and feeds both the count text and editText's
                    // length limit; without a model it is 0.
                    nameMaxLength = viewModel.getMaxNameLength();
                    nameInput = viewModel.nameInput;
                } else {
                    nameInput = null;
                    nameMaxLength = 0;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, nameInput);
                if (nameInput != null) {
                    nameText = (String) nameInput.getValue();
                } else {
                    nameText = null;
                }
                int nameLength = nameText != null ? nameText.length() : 0;
                // The count is formatted from the current name length and the limit. For example,
                // "abc" with limit 20 passes 3 and 20 to the of_count string.
                countString = countText.getResources()
                        .getString(R.string.of_count, Integer.valueOf(nameLength), Integer.valueOf(nameMaxLength));
            } else {
                countString = null;
                nameText = null;
                nameMaxLength = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                kotlinx.coroutines.flow.StateFlow loading;
                if (viewModel != null) {
                    // The getSaveEnabled flow, registered under field 4, is read as the loading
                    // flag for loadingView.
                    loading = viewModel.getSaveEnabled();
                } else {
                    loading = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loading);
                if (loading != null) {
                    isLoading = (Boolean) loading.getValue();
                } else {
                    isLoading = null;
                }
            } else {
                isLoading = null;
            }
        } else {
            profileBirthday = null;
            countString = null;
            isLoading = null;
            birthdayText = null;
            titleString = null;
            nameText = null;
            isMy = false;
            saveEnabled = false;
            saveButtonColor = 0;
            noBirthday = false;
            birthdayLocked = false;
            nameMaxLength = 0;
            hasBirthday = false;
            birthdayEditable = false;
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // isBirthdayFixed picks which birthday layout shows. True shows birthdayFixedLayout
            // and birthdayFixedText with the profile's stored birthday; false shows
            // birthdayInputLayout.
            ViewExtKt.setVisibilityFromBoolean(birthdayInputLayout, birthdayEditable);
            ViewExtKt.setVisibilityFromBoolean(timeText, isMy);
            ViewExtKt.setVisibilityFromBoolean(birthdayFixedLayout, birthdayLocked);
            DateBindingAdapterKt.setBirthday(birthdayFixedText, profileBirthday);
            ViewExtKt.setVisibilityFromBoolean(birthdayFixedText, birthdayLocked);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(titleText, birthdayText);
            ViewExtKt.setVisibilityFromBoolean(titleText, hasBirthday);
            ViewExtKt.setVisibilityFromBoolean(subtitleText, noBirthday);
        }
        // Listeners and text watchers are attached only on a full rebind, since they read the view
        // model at event time instead of capturing it.
        if ((0x80L & dirtyFlags) != 0L) {
            ViewExtKt.setDebouncedClickListener(titleText, secondaryListener);
            // This watcher triggers the inverse listener that parses the date back into
            // birthdayInput.
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleTextandroidTextAttrChanged);
            ViewExtKt.setDebouncedClickListener(subtitleText, primaryListener);
            ViewExtKt.setDebouncedClickListener(cancelButton, deleteListener);
            ViewExtKt.setTouchBlocker(loadingView);
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextandroidTextAttrChanged);
            ViewExtKt.setDebouncedClickListener(saveButton, saveListener);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            // Fades the loading view once it has been shown, otherwise sets it directly
            View view = loadingView;
            Boolean visible = Boolean.TRUE;
            // Only Boolean.TRUE shows the view; null or false hides it.
            boolean show = visible.equals(isLoading);
            Object tag = view.getTag(R.id.tag_databinding_animation);
            // On the first pass the view has no Boolean tag, so it is set at once and TRUE is
            // stored as the tag. Shown means alpha 1 and VISIBLE; hidden means alpha 0 and
            // INVISIBLE, which keeps its layout space. Later passes fade in or out over 300 ms.
            if (ViewDataBinding.safeUnbox(tag instanceof Boolean ? (Boolean) tag : null)) {
                if (show) {
                    ViewExtKt.fadeIn(view, 300L);
                } else {
                    ViewExtKt.fadeOut(view, 300L, false);
                }
            } else {
                view.setTag(R.id.tag_databinding_animation, visible);
                view.setAlpha(show ? 1.0F : 0.0F);
                view.setVisibility(!show ? 4 : 0);
            }
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(countText, countString);
            // This also runs after each name edit, because the watcher's write to nameInput sets
            // bit 0x20.
            TextViewBindingAdapter.setText(editText, nameText);
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            // The length limit is reapplied only when the model changes or on a full rebind, not
            // on each keystroke.
            TextViewBindingAdapter.setMaxLength(editText, nameMaxLength);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            saveButton.setEnabled(saveEnabled);
            // The tint is the basic color when saving is allowed and gray otherwise.
            ViewExtKt.setBackgroundTint(saveButton, saveButtonColor);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // emptyText shows the resolved title string, or null when the title or model is
            // missing.
            TextViewBindingAdapter.setText(emptyText, titleString);
        }
    }
}
