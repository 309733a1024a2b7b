/*
 * Binds the contact-completed layout, a NestedScrollView holding one MaterialButton, to a
 * SettingContactCompletedViewModel. The constructor maps both views, creates one ClickHandler and
 * calls invalidateAll, so the first executeBindings pass attaches the debounced click listener to
 * the button. Clicks arrive in onClick, which reads the view model at that moment and drives its
 * SettingNavigationViewModel. The dirty bits are shared state guarded by synchronizing on the
 * binding: executeBindings takes and clears them in one step, and hasPendingBindings reads them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.setting.SettingDestination;
import app.setting.SettingNavigationViewModel;
import app.ui.ext.ViewExtKt;
import feature.setting.contact.SettingContactCompletedViewModel;

public final class ContactButtonBinding extends ContactBindingBase implements ClickHandler.ClickHandlerListener {
    public final ClickHandler clickListener;
    public final MaterialButton contactButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 2.
     */
    public long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so a full invalidation is what attaches
            // the button listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ContactButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Two slots: index 0 is the root scroll view and index 1 the button, with no included
        // layouts and no id-only views.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, (IncludedLayouts) null, (SparseIntArray) null);
        ((NestedScrollView) mapBindings[0]).setTag(null);
        MaterialButton materialButton = (MaterialButton) mapBindings[1];
        this.contactButton = materialButton;
        materialButton.setTag(null);
        setRootTag(view);
        // onClick ignores the id it gets, since this binding creates only this one handler.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during the pass sets a
            // fresh bit for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            ViewExtKt.setDebouncedClickListener(this.contactButton, this.clickListener);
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
        // Only id 34, the same id setViewModel notifies, is accepted; any other id returns false
        // without storing anything.
        if (34 != i) {
            return false;
        }
        setViewModel((SettingContactCompletedViewModel) obj);
        return true;
    }

    @Override // app.binding2.ContactBindingBase
    public void setViewModel(SettingContactCompletedViewModel settingContactCompletedViewModel) {
        this.viewModel = settingContactCompletedViewModel;
        synchronized (this) {
            // onClick reads the field directly, so a new model takes effect from the next click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, as the local field count is 0, so field changes
        // never mark anything dirty.
        return false;
    }

    @Override // app.callback.ClickHandler.ClickHandlerListener
    public final void onClick(int i) {
        SettingContactCompletedViewModel settingContactCompletedViewModel = this.viewModel;
        // With no view model or no navigator, the click does nothing.
        if (settingContactCompletedViewModel != null) {
            SettingNavigationViewModel settingNavigationViewModel = settingContactCompletedViewModel.getNavigator();
            if (settingNavigationViewModel != null) {
                // The destination is read back after this set, so what getCurrentDestination then
                // reports decides between clearing the navigation to null and calling
                // handleBackPressed.
                settingNavigationViewModel.setNavigation(SettingDestination.CONTACT_TOP);
                if (SettingDestination.CONTACT_TOP == settingNavigationViewModel.getCurrentDestination()) {
                    settingNavigationViewModel.setNavigation(null);
                } else {
                    settingNavigationViewModel.handleBackPressed();
                }
            }
        }
    }

    /** Inflates {@code fragment_setting_contact_completed} and binds it, as a generated binding's inflate does. */
    public static ContactButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to ContactButtonBinding through the inferred generic type, so if the
        // layout is bound by another class the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evritro.totsuura.R.layout.fragment_setting_contact_completed, root, attachToRoot);
    }
}
