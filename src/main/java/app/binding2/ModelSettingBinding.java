/*
 * Binds the settings screen: a NestedScrollView whose LinearLayout holds a profile include and a
 * column of navigation rows separated by dividers. The constructor maps eleven included layouts
 * into fields, makes each a contained binding, and creates six ClickHandlers whose numbers select
 * a branch in onClick, where the view model's settingNavigation performs the move. executeBindings
 * pushes the view model to the header, sets titles and listeners on full invalidation, and shows
 * the unread icon on the notice row from the view model's unreadState StateFlow, then runs each
 * include's pending bindings. Dirty bits: 1 unread state changed, 2 view model set, 4 full
 * invalidation.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelKt;
import app.callback.ClickHandler;
import app.entry.EntryViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import app.setting.NavigateToContactTop;
import app.setting.NavigateToNoticeList;
import app.setting.NavigateToNotificationList;
import app.setting.NavigateToPolicy;
import app.setting.SettingNavigationViewModel;

public final class ModelSettingBinding extends AbstractEntryBinding implements ClickHandler.ClickHandlerListener {
    /**
     * Index 0 serves twice: as the root's slot in the bindings array and as the local field id
     * under which the unread StateFlow is registered and recognized in onFieldChange.
     */
    private static final int ID = 0;

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Thirteen slots: 0 is the root scroll view, 1 the LinearLayout container, and 2 through
        // 12 the included layouts.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // Layout names must stay in the same order as the slot indexes and resource ids passed to
        // INCLUDES.setIncludes below, because the three arrays are matched by position.
        String[] layouts = new String[]{
                "model_setting_profile", "model_setting_navigation", "model_setting_divider",
                "model_setting_navigation", "model_setting_navigation_badge", "model_setting_divider",
                "model_setting_navigation", "model_setting_divider", "model_setting_navigation",
                "model_setting_divider", "model_setting_navigation"};
        // The profile header and the navigation rows are included into the LinearLayout at index 1.
        INCLUDES.setIncludes(1, layouts, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.model_setting_profile,
                R.layout.model_setting_navigation, R.layout.model_setting_divider,
                R.layout.model_setting_navigation, R.layout.model_setting_navigation_badge,
                R.layout.model_setting_divider, R.layout.model_setting_navigation,
                R.layout.model_setting_divider, R.layout.model_setting_navigation,
                R.layout.model_setting_divider, R.layout.model_setting_navigation});
    }

    public final DividerBinding dividerAbout;
    public final DividerBinding dividerContact;
    public final DividerBinding dividerNotice;
    public final DividerBinding dividerPush;
    public final IconLabelBinding noticeRow;
    public final ItemTextBinding aboutAppRow;
    public final ItemTextBinding calendarRow;
    public final ItemTextBinding contactUsRow;
    public final ItemTextBinding policiesRow;
    public final ItemTextBinding pushSettingRow;
    public final ToolbarBinding toolbar;
    public final ClickHandler policiesListener;
    public final ClickHandler contactListener;
    public final ClickHandler noticeListener;
    public final ClickHandler aboutListener;
    public final ClickHandler pushListener;
    public final ClickHandler calendarListener;
    /**
     * The all-ones starting value is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ModelSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One local observable field: the unread StateFlow registered in executeBindings.
        super(bindingComponent, root, 1);
        // Passing INCLUDES makes mapBindings place the binding of each included layout, rather
        // than its view, into slots 2 through 12.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, null);
        ((NestedScrollView) bindings[ID]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 2 holds the binding of the profile include. Making it a contained binding routes
        // its rebind requests through this binding; the same pattern repeats for every include
        // below.
        this.toolbar = (ToolbarBinding) bindings[2];
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        // Fields are assigned out of slot order, but each index still matches INCLUDES: 11 is the
        // last divider and 12 the last navigation row.
        this.dividerContact = (DividerBinding) bindings[11];
        if (this.dividerContact != null) {
            setContainedBinding(this.dividerContact);
        }
        this.contactUsRow = (ItemTextBinding) bindings[12];
        if (this.contactUsRow != null) {
            setContainedBinding(this.contactUsRow);
        }
        this.pushSettingRow = (ItemTextBinding) bindings[3];
        if (this.pushSettingRow != null) {
            setContainedBinding(this.pushSettingRow);
        }
        this.dividerPush = (DividerBinding) bindings[4];
        if (this.dividerPush != null) {
            setContainedBinding(this.dividerPush);
        }
        this.calendarRow = (ItemTextBinding) bindings[5];
        if (this.calendarRow != null) {
            setContainedBinding(this.calendarRow);
        }
        this.noticeRow = (IconLabelBinding) bindings[6];
        if (this.noticeRow != null) {
            setContainedBinding(this.noticeRow);
        }
        this.dividerNotice = (DividerBinding) bindings[7];
        if (this.dividerNotice != null) {
            setContainedBinding(this.dividerNotice);
        }
        this.aboutAppRow = (ItemTextBinding) bindings[8];
        if (this.aboutAppRow != null) {
            setContainedBinding(this.aboutAppRow);
        }
        this.dividerAbout = (DividerBinding) bindings[9];
        if (this.dividerAbout != null) {
            setContainedBinding(this.dividerAbout);
        }
        this.policiesRow = (ItemTextBinding) bindings[10];
        if (this.policiesRow != null) {
            setContainedBinding(this.policiesRow);
        }
        this.setRootTag(root);
        // Handler numbers match the onClick cases: 1 push, 2 calendar, 3 notice, 4 about, 5
        // policies, 6 contact.
        this.policiesListener = new ClickHandler(this, 5);
        this.contactListener = new ClickHandler(this, 6);
        this.noticeListener = new ClickHandler(this, 3);
        this.aboutListener = new ClickHandler(this, 4);
        this.pushListener = new ClickHandler(this, 1);
        this.calendarListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else if (this.pushSettingRow.hasPendingBindings()) {
            return true;
        } else if (this.dividerPush.hasPendingBindings()) {
            return true;
        } else if (this.calendarRow.hasPendingBindings()) {
            return true;
        } else if (this.noticeRow.hasPendingBindings()) {
            return true;
        } else if (this.dividerNotice.hasPendingBindings()) {
            return true;
        } else if (this.aboutAppRow.hasPendingBindings()) {
            return true;
        } else if (this.dividerAbout.hasPendingBindings()) {
            return true;
        } else if (this.policiesRow.hasPendingBindings()) {
            return true;
        } else if (this.dividerContact.hasPendingBindings()) {
            return true;
        } else if (this.contactUsRow.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits collapse into the full-invalidation
            // bit, which every mask in executeBindings includes.
            this.dirtyFlags = 4L;
        }
        // Each include is invalidated too, so the pass requested below also refreshes every row.
        this.toolbar.invalidateAll();
        this.pushSettingRow.invalidateAll();
        this.dividerPush.invalidateAll();
        this.calendarRow.invalidateAll();
        this.noticeRow.invalidateAll();
        this.dividerNotice.invalidateAll();
        this.aboutAppRow.invalidateAll();
        this.dividerAbout.invalidateAll();
        this.policiesRow.invalidateAll();
        this.dividerContact.invalidateAll();
        this.contactUsRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unread, int legacy) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        StateFlow unreadState = (StateFlow) unread;
        if (legacy == ID) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Forwards the owner to every include after setting it here, so the StateFlow observation
        // and the includes' own observations share one lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
        this.pushSettingRow.setLifecycleOwner(owner);
        this.dividerPush.setLifecycleOwner(owner);
        this.calendarRow.setLifecycleOwner(owner);
        this.noticeRow.setLifecycleOwner(owner);
        this.dividerNotice.setLifecycleOwner(owner);
        this.aboutAppRow.setLifecycleOwner(owner);
        this.dividerAbout.setLifecycleOwner(owner);
        this.policiesRow.setLifecycleOwner(owner);
        this.dividerContact.setLifecycleOwner(owner);
        this.contactUsRow.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean handled;
        // Variable id 34 is the view model and other ids return false; a value that is not an
        // EntryViewModel throws ClassCastException.
        if (34 == variableId) {
            this.setViewModel((EntryViewModel) viewModel);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(EntryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 selects the toolbar update and the unread-state refresh in the next pass, but
            // not the titles and listeners.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void onClick(int localFieldId) {
        EntryViewModel callbackArg_0;
        SettingNavigationViewModel viewModelSettingNavigation;
        switch (localFieldId) {
            // Push settings row: opens the notification list.
            case 1:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        // Each click starts its navigation action in the navigation view model's
                        // scope.
                        final SettingNavigationViewModel navigation = viewModelSettingNavigation;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(navigation), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToNotificationList(navigation).navigate(continuation));
                    }

                    return;
                }

                return;
            // Calendar row.
            case 2:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        viewModelSettingNavigation.navigateToCalendarCustomize();
                    }

                    return;
                }

                return;
            // Notice row; the notice list action is built with null as its second argument.
            case 3:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        final SettingNavigationViewModel navigation = viewModelSettingNavigation;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(navigation), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToNoticeList(navigation, null).navigate(continuation));
                    }

                    return;
                }

                return;
            // About row.
            case 4:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        viewModelSettingNavigation.navigateToAboutApp();
                    }

                    return;
                }

                return;
            // Policies row.
            case 5:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        final SettingNavigationViewModel navigation = viewModelSettingNavigation;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(navigation), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToPolicy(navigation).navigate(continuation));
                    }

                    return;
                }

                return;
            // Contact row.
            case 6:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        final SettingNavigationViewModel navigation = viewModelSettingNavigation;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(navigation), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToContactTop(navigation).navigate(continuation));
                    }

                    return;
                }

                return;
            // Any other number is ignored.
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock so a change arriving during the pass sets bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EntryViewModel viewModel = this.viewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe = false;
        StateFlow<Boolean> viewModelUnreadState = null;
        Drawable unreadIcon = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                viewModelUnreadState = viewModel.unreadState;
            }

            // Registers field 0 again whenever the view model or state may have changed, so
            // observation follows the current view model's flow; with no view model the flow
            // passed is null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, ID, viewModelUnreadState);
            // safeUnbox turns a missing view model, flow or value into false, so no icon is shown
            // in those cases.
            androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe = ViewDataBinding.safeUnbox(viewModelUnreadState != null ? viewModelUnreadState.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0L) {
                if (androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe) {
                unreadIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.all_unread);
            }
        }

        // Bits 2 and 4, a new view model or full invalidation; an unread change alone leaves the
        // toolbar untouched.
        if ((0x6L & dirtyFlags) != 0L) {
            this.toolbar.setViewModel(viewModel);
        }

        // Titles come from string resources and the listeners are final, so both are set only on
        // full invalidation.
        if ((0x4L & dirtyFlags) != 0L) {
            this.contactUsRow.setClickListener(this.contactListener);
            this.contactUsRow.setTitle(getRoot().getResources().getString(R.string.contact_us));
            this.pushSettingRow.setClickListener(this.pushListener);
            this.pushSettingRow.setTitle(getRoot().getResources().getString(R.string.push_setting));
            this.calendarRow.setClickListener(this.calendarListener);
            this.calendarRow.setTitle(getRoot().getResources().getString(R.string.calendar_customize));
            this.noticeRow.setClickListener(this.noticeListener);
            this.noticeRow.setLabel(getRoot().getResources().getString(R.string.notice));
            this.aboutAppRow.setClickListener(this.aboutListener);
            this.aboutAppRow.setTitle(getRoot().getResources().getString(R.string.about_app));
            this.policiesRow.setClickListener(this.policiesListener);
            this.policiesRow.setTitle(getRoot().getResources().getString(R.string.about_policies));
        }

        // Runs on the same bits as the unread read above, so a null icon clears one set earlier.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.noticeRow.setIcon(unreadIcon);
        }

        // This binding's own values are set first, then each include runs its pending bindings in
        // this same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.pushSettingRow);
        executeBindingsOn(this.dividerPush);
        executeBindingsOn(this.calendarRow);
        executeBindingsOn(this.noticeRow);
        executeBindingsOn(this.dividerNotice);
        executeBindingsOn(this.aboutAppRow);
        executeBindingsOn(this.dividerAbout);
        executeBindingsOn(this.policiesRow);
        executeBindingsOn(this.dividerContact);
        executeBindingsOn(this.contactUsRow);
    }
}
