/*
 * Binds a profile screen with a toolbar to an EntryViewModel. It shows the profile's name and
 * birthday, tints the container by the selected ProfileType, and turns three button clicks into
 * view model actions. executeBindings registers the view model's profileState and typeState flows
 * as local fields 0 and 1; their changes come back through onFieldChange and set dirty bit 1 or 2.
 * setViewModel sets bit 4 and invalidateAll sets bit 8, so masks 13 (profile), 14 (type) and 8
 * (listeners) decide which views each pass touches. onClick maps ids 1 to 3, the ids the three
 * ClickHandlers are created with, to view model actions.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.callback.ClickHandler;
import app.entry.EntryViewModel;
import app.format.DateBindingAdapterKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.ext.ViewExtKt;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.profile.Profile;
import com.evritro.totsuura.model.profile.ProfileType;

import java.time.LocalDate;

public final class ProfileBinding extends ToolbarBinding implements ClickHandler.ClickHandlerListener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created with id 1 and attached to leftButton; it matches the onClick case that sets the type
     * to MY.
     */
    public final ClickHandler mCallback29;
    /**
     * Created with id 2 and attached to rightButton; it matches the onClick case that sets the
     * type to PARTNER.
     */
    public final ClickHandler mCallback30;
    /**
     * Created with id 3 and attached to mboundView6; it matches the onClick case that launches
     * editProfile.
     */
    public final ClickHandler mCallback31;
    public final TextView nameText;
    public final TextView mboundView1;
    public final MaterialButton mboundView6;
    public long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public ProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        // The superclass constructor receives three mapped views, so the mapping happens in the
        // argument of this delegating call. Ten slots: 0 is the root, 1 to 3 the toolbar views, 4
        // to 6 the bound views, and 7 to 9 the id-only views from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, (IncludedLayouts) null, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ImageButton) mapBindings[1], (ImageButton) mapBindings[2], (ConstraintLayout) mapBindings[3]);
        Barrier barrier = (Barrier) mapBindings[9];
        TextView textView = (TextView) mapBindings[8];
        TextView textView2 = (TextView) mapBindings[7];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        TextView textView3 = (TextView) mapBindings[4];
        this.nameText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) mapBindings[5];
        this.mboundView1 = textView4;
        textView4.setTag(null);
        MaterialButton materialButton = (MaterialButton) mapBindings[6];
        this.mboundView6 = materialButton;
        materialButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        this.mCallback29 = new ClickHandler(this, 1);
        this.mCallback30 = new ClickHandler(this, 2);
        this.mCallback31 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int i = 0;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EntryViewModel entryViewModel = this.mViewModel;
        String str = null;
        LocalDate localDate;
        // Mask 15 covers every input bit, so this block reads the view model whenever anything is
        // dirty.
        if ((15 & j) != 0) {
            // Mask 13 is profile change (1), new view model (4) or full (8).
            if ((j & 13) != 0) {
                kotlinx.coroutines.flow.StateFlow profileState = entryViewModel != null ? entryViewModel.profileState : null;
                // Re-registering on each such pass keeps the observed flow in step with the
                // current view model; with no view model, null is registered and the name and
                // birthday become null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, profileState);
                Profile profile = profileState != null ? (Profile) profileState.getValue() : null;

                // A null profile, or a missing flow, leaves both name and birthday null, and the
                // adapters below receive null.
                if (profile != null) {
                    str = profile.getName();
                    localDate = profile.getBirthday();
                } else {
                    localDate = null;
                    str = null;
                }
            } else {
                localDate = null;
                str = null;
            }
            // Mask 14 is type change (2), new view model (4) or full (8).
            long j5 = j & 14;
            if (j5 != 0) {
                kotlinx.coroutines.flow.MutableStateFlow typeState = entryViewModel != null ? entryViewModel.typeState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, typeState);
                ProfileType value = typeState != null ? (ProfileType) typeState.getValue() : null;
                // Only a non-null type whose isMy is true counts; a null type falls through to the
                // gold tint.
                boolean z = value != null && value.isMy();
                if (j5 != 0) {
                    j |= z ? 32 : 16;
                }
                // Example: MY gives white, while PARTNER or null gives gold2. i stays 0 when mask
                // 14 is clear, but it is only used under that same mask below.
                i = ViewDataBinding.getColorFromResource(this.container, z ? R.color.white : R.color.gold2);
            }
        } else {
            localDate = null;
        }
        // Example: profileState emits alone, so j = 1; the name and birthday are set here, and the
        // tint below is skipped because 1 & 14 is 0.
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
            DateBindingAdapterKt.setBirthday(this.mboundView1, localDate);
        }
        // Listeners are attached only on a full pass; onClick reads mViewModel at click time, so a
        // later setViewModel needs no new listeners.
        if ((8 & j) != 0) {
            ViewExtKt.setDebouncedClickListener(this.mboundView6, this.mCallback31);
            ViewExtKt.setDebouncedClickListener(this.leftButton, this.mCallback29);
            ViewExtKt.setDebouncedClickListener(this.rightButton, this.mCallback30);
        }

        // setBackgroundTintList needs API 21, so older devices skip the tint.
        if ((14 & j) != 0 && Build.VERSION.SDK_INT >= 21) {
            this.container.setBackgroundTintList(ColorStateList.valueOf(i));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only id 34, the id setViewModel notifies, is accepted.
        if (34 != i) {
            return false;
        }
        setViewModel((EntryViewModel) obj);
        return true;
    }

    @Override // app.binding2.ToolbarBinding
    public void setViewModel(EntryViewModel entryViewModel) {
        this.mViewModel = entryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Only field id 0 marks the profile dirty; other ids return false and no rebind follows.
     */
    public final boolean onChangeProfile(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean onChangeProfile;

        // Local field 0 is profileState and 1 is typeState, as registered in executeBindings.
        if (i == 0) {
            onChangeProfile = onChangeProfile(i2);
        } else {
            if (i != 1) {
                return false;
            }
            onChangeProfile = onChangeTypeState(i2);
        }
        return onChangeProfile;
    }

    @Override // app.callback.ClickHandler.ClickHandlerListener
    public final void onClick(int i) {
        EntryViewModel entryViewModel;
        EntryViewModel entryViewModel2;
        EntryViewModel entryViewModel3;

        if (i != 1) {
            if (i != 2) {
                // Each action needs a view model; if none is set, the click does nothing.
                if (i == 3 && (entryViewModel3 = this.mViewModel) != null) {
                    final EntryViewModel model = entryViewModel3;
                    // Launches in the view model's scope with the default start, and the lambda
                    // hands the coroutine's continuation to the suspend editProfile.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> model.editProfile(continuation));
                }
            } else if ((entryViewModel2 = this.mViewModel) != null) {
                // The new value is what the next pass reads under mask 14 to choose the tint.
                entryViewModel2.typeState.setValue(ProfileType.PARTNER);
            }
        } else if ((entryViewModel = this.mViewModel) != null) {
            entryViewModel.typeState.setValue(ProfileType.MY);
        }
    }

    private boolean onChangeTypeState(int i) {
        // Same rule as onChangeProfile, but it sets bit 2 for the type.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Name, birthday and barrier go to slots 7, 8 and 9.
        sparseIntArray.put(R.id.name, 7);
        sViewsWithIds.put(R.id.birthday, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
}
