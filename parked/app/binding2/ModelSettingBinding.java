package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import app.callback.ClickListener;
import app.entry.EntryViewModel;
import app.flow.ObservableValue;
import app.res.ResourceCompat;
import app.setting.NavigateToAboutAppAction;
import app.setting.NavigateToCalendarCustomizeAction;
import app.setting.NavigateToContactTop;
import app.setting.NavigateToNoticeList;
import app.setting.NavigateToNotificationList;
import app.setting.NavigateToPolicy;
import app.setting.SettingNavigationViewModel;
import app.util.CoroutineBuildersKt;

/**
 * Binding for the settings screen: a scroll view holding one LinearLayout into which the profile
 * header, navigation rows and dividers are included; every row click launches a navigation action
 * on the view model's setting navigation.
 */
public final class ModelSettingBinding extends AbstractEntryBinding implements ClickListener.ClickCallback {
    private static final int ID = 0;

    /**
     * Include table for 13 binding slots; slot 0 is the NestedScrollView root and slot 1 is the
     * LinearLayout that receives the includes.
     */
    public static final ViewDataBinding.c_2 INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.c_2(13);
        // Layout names must stay in the same order as the slot indexes and resource ids passed to
        // INCLUDES.a below, because the three arrays are matched by position.
        String[] layouts = new String[]{
                "model_setting_profile", "model_setting_navigation", "model_setting_divider",
                "model_setting_navigation", "model_setting_navigation_badge", "model_setting_divider",
                "model_setting_navigation", "model_setting_divider", "model_setting_navigation",
                "model_setting_divider", "model_setting_navigation"};
        // The profile header and the navigation rows are included into the LinearLayout at index 1.
        INCLUDES.a(1, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.model_setting_profile,
                R.layout.model_setting_navigation, R.layout.model_setting_divider,
                R.layout.model_setting_navigation, R.layout.model_setting_navigation_badge,
                R.layout.model_setting_divider, R.layout.model_setting_navigation,
                R.layout.model_setting_divider, R.layout.model_setting_navigation,
                R.layout.model_setting_divider, R.layout.model_setting_navigation}, layouts);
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
    public final ClickListener policiesListener;
    public final ClickListener contactListener;
    public final ClickListener noticeListener;
    public final ClickListener aboutListener;
    public final ClickListener pushListener;
    public final ClickListener calendarListener;
    /**
     * Starts at all bits set so that the first z() pass applies every binding before F() narrows
     * it.
     */
    public long dirtyFlags = -1L;

    public ModelSettingBinding(androidx.databinding.c_2 bindingComponent, View root) {
        // The 1 is the count of observed local fields; field 0 is the view model's unreadState.
        super(bindingComponent, root, 1);
        // Slots 2 to 12 are filled in include order, so bindings[2] is the toolbar, bindings[3]
        // the push row, and so on, matching the INCLUDES table.
        Object[] bindings = ViewDataBinding.H(bindingComponent, root, 13, INCLUDES, null);
        ((NestedScrollView) bindings[ID]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        if (this.toolbar != null) {
            // Each included binding gets this binding as its container, so its own changes are
            // reported back here.
            this.toolbar.w = this;
        }
        this.dividerContact = (DividerBinding) bindings[11];
        if (this.dividerContact != null) {
            this.dividerContact.w = this;
        }
        this.contactUsRow = (ItemTextBinding) bindings[12];
        if (this.contactUsRow != null) {
            this.contactUsRow.w = this;
        }
        this.pushSettingRow = (ItemTextBinding) bindings[3];
        if (this.pushSettingRow != null) {
            this.pushSettingRow.w = this;
        }
        this.dividerPush = (DividerBinding) bindings[4];
        if (this.dividerPush != null) {
            this.dividerPush.w = this;
        }
        this.calendarRow = (ItemTextBinding) bindings[5];
        if (this.calendarRow != null) {
            this.calendarRow.w = this;
        }
        this.noticeRow = (IconLabelBinding) bindings[6];
        if (this.noticeRow != null) {
            this.noticeRow.w = this;
        }
        this.dividerNotice = (DividerBinding) bindings[7];
        if (this.dividerNotice != null) {
            this.dividerNotice.w = this;
        }
        this.aboutAppRow = (ItemTextBinding) bindings[8];
        if (this.aboutAppRow != null) {
            this.aboutAppRow.w = this;
        }
        this.dividerAbout = (DividerBinding) bindings[9];
        if (this.dividerAbout != null) {
            this.dividerAbout.w = this;
        }
        this.policiesRow = (ItemTextBinding) bindings[10];
        if (this.policiesRow != null) {
            this.policiesRow.w = this;
        }
        this.N(root);
        // The ids passed here are the cases in onClick: 1 push, 2 calendar, 3 notice, 4 about, 5
        // policies, 6 contact.
        this.policiesListener = new ClickListener(this, 5);
        this.contactListener = new ClickListener(this, 6);
        this.noticeListener = new ClickListener(this, 3);
        this.aboutListener = new ClickListener(this, 4);
        this.pushListener = new ClickListener(this, 1);
        this.calendarListener = new ClickListener(this, 2);
        // Runs last so every field and listener above exists before the first rebind is scheduled.
        this.F();
    }

    @Override
    public final boolean D() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.D()) {
            return true;
        } else if (this.pushSettingRow.D()) {
            return true;
        } else if (this.dividerPush.D()) {
            return true;
        } else if (this.calendarRow.D()) {
            return true;
        } else if (this.noticeRow.D()) {
            return true;
        } else if (this.dividerNotice.D()) {
            return true;
        } else if (this.aboutAppRow.D()) {
            return true;
        } else if (this.dividerAbout.D()) {
            return true;
        } else if (this.policiesRow.D()) {
            return true;
        } else if (this.dividerContact.D()) {
            return true;
        } else if (this.contactUsRow.D()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void F() {
        synchronized (this) {
            // Bit 4 is the one-time setup bit that installs the listeners and titles; the include
            // calls that follow reset each child in the same way.
            this.dirtyFlags = 4L;
        }
        this.toolbar.F();
        this.pushSettingRow.F();
        this.dividerPush.F();
        this.calendarRow.F();
        this.noticeRow.F();
        this.dividerNotice.F();
        this.aboutAppRow.F();
        this.dividerAbout.F();
        this.policiesRow.F();
        this.dividerContact.F();
        this.contactUsRow.F();
        this.K();
    }

    @Override
    public final boolean I(int localFieldId, int legacy, Object unread) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableValue unreadState = (ObservableValue) unread;
        // Compares against ID, which is 0, so only the default field id counts.
        if (legacy == ID) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void M(androidx.lifecycle.p_2 owner) {
        super.M(owner);
        this.toolbar.M(owner);
        this.pushSettingRow.M(owner);
        this.dividerPush.M(owner);
        this.calendarRow.M(owner);
        this.noticeRow.M(owner);
        this.dividerNotice.M(owner);
        this.aboutAppRow.M(owner);
        this.dividerAbout.M(owner);
        this.policiesRow.M(owner);
        this.dividerContact.M(owner);
        this.contactUsRow.M(owner);
    }

    @Override
    public final boolean O(int variableId, Object viewModel) {
        boolean handled;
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
            // Bit 2 marks a new view model, which makes z() forward it to the toolbar and observe
            // it again for unreadState.
            this.dirtyFlags |= 2L;
        }

        p(34);
        this.K();
    }

    @Override
    public final void onClick(int localFieldId) {
        EntryViewModel callbackArg_0;
        SettingNavigationViewModel viewModelSettingNavigation;
        switch (localFieldId) {
            case 1:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        // Each click starts its navigation action in the coroutine scope returned
                        // for the navigation view model; the trailing 3 is passed unchanged in
                        // every case.
                        CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(viewModelSettingNavigation), null, null, new NavigateToNotificationList(viewModelSettingNavigation, null), 3);
                    }

                    return;
                }

                return;
            case 2:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(viewModelSettingNavigation), null, null, new NavigateToCalendarCustomizeAction(viewModelSettingNavigation, null), 3);
                    }

                    return;
                }

                return;
            case 3:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(viewModelSettingNavigation), null, null, new NavigateToNoticeList(viewModelSettingNavigation, null, null), 3);
                    }

                    return;
                }

                return;
            case 4:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(viewModelSettingNavigation), null, null, new NavigateToAboutAppAction(viewModelSettingNavigation, null), 3);
                    }

                    return;
                }

                return;
            case 5:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(viewModelSettingNavigation), null, null, new NavigateToPolicy(viewModelSettingNavigation, null), 3);
                    }

                    return;
                }

                return;
            case 6:
                callbackArg_0 = this.viewModel;
                if (callbackArg_0 != null) {
                    viewModelSettingNavigation = callbackArg_0.settingNavigation;
                    if (viewModelSettingNavigation != null) {
                        CoroutineBuildersKt.launch(com.google.android.gms.internal.measurement.b1_2.o(viewModelSettingNavigation), null, null, new NavigateToContactTop(viewModelSettingNavigation, null), 3);
                    }

                    return;
                }

                return;
            default:
        }
    }

    @Override
    public final void z() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EntryViewModel viewModel = this.viewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe = false;
        ObservableValue<Boolean> viewModelUnreadState = null;
        Drawable unreadIcon = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                viewModelUnreadState = viewModel.unreadState;
            }

            // Registers unreadState as local field 0, so that later value changes reach I() and
            // schedule another rebind.
            androidx.databinding.j_2.a(this, ID, viewModelUnreadState);
            // A null observable or a null value unboxes to false, which leaves the notice icon
            // empty.
            androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe = ViewDataBinding.L(viewModelUnreadState != null ? viewModelUnreadState.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0L) {
                if (androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe) {
                    // Bits 16 and 8 record which branch was taken; nothing else in this pass reads
                    // them.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (androidDatabindingViewDataBindingSafeUnboxViewModelUnreadStateGe) {
                unreadIcon = ResourceCompat.getDrawable(this.q.getContext(), R.drawable.all_unread);
            }
        }

        // Mask 0x6 covers both a new view model (bit 2) and the initial setup (bit 4).
        if ((0x6L & dirtyFlags) != 0L) {
            this.toolbar.setViewModel(viewModel);
        }

        // Listeners and titles are fixed, so they are applied only on the setup pass set by F().
        if ((0x4L & dirtyFlags) != 0L) {
            this.contactUsRow.setClickListener(this.contactListener);
            androidx.databinding.h_2.n(this.q, R.string.contact_us, this.contactUsRow);
            this.pushSettingRow.setClickListener(this.pushListener);
            androidx.databinding.h_2.n(this.q, R.string.push_setting, this.pushSettingRow);
            this.calendarRow.setClickListener(this.calendarListener);
            androidx.databinding.h_2.n(this.q, R.string.calendar_customize, this.calendarRow);
            this.noticeRow.setClickListener(this.noticeListener);
            // The notice row is an IconLabelBinding, so its title is set directly instead of
            // through the helper used for the text rows.
            this.noticeRow.setTitle(this.q.getResources().getString(R.string.notice));
            this.aboutAppRow.setClickListener(this.aboutListener);
            androidx.databinding.h_2.n(this.q, R.string.about_app, this.aboutAppRow);
            this.policiesRow.setClickListener(this.policiesListener);
            androidx.databinding.h_2.n(this.q, R.string.about_policies, this.policiesRow);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // A null icon clears any unread icon left from an earlier pass.
            this.noticeRow.setIcon(unreadIcon);
        }

        // Included bindings are executed after this binding's values are pushed into them, so they
        // render the new state in the same pass.
        this.toolbar.A();
        this.pushSettingRow.A();
        this.dividerPush.A();
        this.calendarRow.A();
        this.noticeRow.A();
        this.dividerNotice.A();
        this.aboutAppRow.A();
        this.dividerAbout.A();
        this.policiesRow.A();
        this.dividerContact.A();
        this.contactUsRow.A();
    }
}
