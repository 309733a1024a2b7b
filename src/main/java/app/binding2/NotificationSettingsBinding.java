/*
 * Binds a picker of five notification time rows, each an included date-check layout, and two
 * buttons to a single selected time. setTime stores the time and sets bit 32. On a full refresh,
 * bit 64, each row is given its fixed time. executeBindings then checks the row whose time is the
 * same constant as the selected one and unchecks the others. Local fields 0 to 4 set bits 1 to 16.
 * No mask in executeBindings reads those bits, so they only keep hasPendingBindings true until the
 * next pass clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.model.notification.NotificationTime;

public final class NotificationSettingsBinding extends NotificationTimeBinding {

    public long dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts VIEW_INDEXES;
    public static final SparseIntArray VIEW_INDEXES_SETTING;

    static {
        // Eight slots are used. Slot 0 is the root, the included rows take slots 1 to 5, and the
        // two buttons found by id take slots 6 and 7.
        VIEW_INDEXES = new ViewDataBinding.IncludedLayouts(8);
        VIEW_INDEXES.setIncludes(
            0, new String[] {
                "layout_notification_date_check", "layout_notification_date_check",
                "layout_notification_date_check", "layout_notification_date_check",
                "layout_notification_date_check" },
            new int[] { 1, 2, 3, 4, 5 }, new int[] {
                R.layout.layout_notification_date_check, R.layout.layout_notification_date_check,
                R.layout.layout_notification_date_check, R.layout.layout_notification_date_check,
                R.layout.layout_notification_date_check });
        VIEW_INDEXES_SETTING = new SparseIntArray();
        VIEW_INDEXES_SETTING.put(R.id.setting, 6);
        VIEW_INDEXES_SETTING.put(R.id.cancel, 7);
    }

    public NotificationSettingsBinding(final Object bindingComponent,
                                       final View root,
                                       final MaterialButton settingButton,
                                       final MaterialButton cancelButton,
                                       final NotificationTimeBindingBase todayAm9Check,
                                       final NotificationTimeBindingBase twoDaysAgoAm9Check,
                                       final NotificationTimeBindingBase twoDaysAgoFm6Check,
                                       final NotificationTimeBindingBase yesterdayAm9Check,
                                       final NotificationTimeBindingBase yesterdayFm6Check) {
        super(
            bindingComponent, root, settingButton, cancelButton, todayAm9Check, twoDaysAgoAm9Check,
            twoDaysAgoFm6Check, yesterdayAm9Check, yesterdayFm6Check);
    }

    /**
     * Built from the inflated view, as the setting mapper does it: the buttons in slots 6 and 7,
     * the five included time rows in slots 1 to 5, each linked back to this binding.
     */
    public NotificationSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                       final View root) {
        // Maps the inflated view into the eight slots, then hands the array to the private
        // constructor.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, VIEW_INDEXES, VIEW_INDEXES_SETTING));
    }

    private NotificationSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                        final View root, final Object[] bindings) {
        // Slots are assigned to fields out of order: 1 to todayAm9Check, 5 to twoDaysAgoAm9Check,
        // 4 to twoDaysAgoFm6Check, 3 to yesterdayAm9Check and 2 to yesterdayFm6Check.
        this(bindingComponent, root, (MaterialButton) bindings[6], (MaterialButton) bindings[7],
            (NotificationTimeBindingBase) bindings[1], (NotificationTimeBindingBase) bindings[5],
            (NotificationTimeBindingBase) bindings[4], (NotificationTimeBindingBase) bindings[3],
            (NotificationTimeBindingBase) bindings[2]);
        // invalidateAll at the end of this constructor replaces these bits with 64, so
        // construction always triggers the full refresh that assigns each row its time.
        this.dirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Each row is linked as a contained binding of this one, so row rebinds go through the
        // parent.
        setContainedBinding(this.todayAm9Check);
        setContainedBinding(this.twoDaysAgoAm9Check);
        setContainedBinding(this.twoDaysAgoFm6Check);
        setContainedBinding(this.yesterdayAm9Check);
        setContainedBinding(this.yesterdayFm6Check);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or any of the five rows has pending work.
        return this.todayAm9Check.hasPendingBindings()
            || this.yesterdayFm6Check.hasPendingBindings()
            || this.yesterdayAm9Check.hasPendingBindings()
            || this.twoDaysAgoFm6Check.hasPendingBindings()
            || this.twoDaysAgoAm9Check.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full refresh. Mask 96 includes it, so the checked states are also
            // recomputed.
            this.dirtyFlags = 64L;
        }

        this.todayAm9Check.invalidateAll();
        this.yesterdayFm6Check.invalidateAll();
        this.yesterdayAm9Check.invalidateAll();
        this.twoDaysAgoFm6Check.invalidateAll();
        this.twoDaysAgoAm9Check.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids 0 to 4 map to dirty bits 1, 2, 4, 8 and 16. Only fieldId 0 marks the bit
        // and returns true; any other id is ignored.
        switch(localFieldId) {
            case 0 :
                final NotificationTimeBindingBase firstCheck = (NotificationTimeBindingBase) object;
                return onFirstDateCheckChanged(fieldId);
            case 1 :
                final NotificationTimeBindingBase secondCheck = (NotificationTimeBindingBase) object;
                return onSecondDateCheckChanged(fieldId);
            case 2 :
                final NotificationTimeBindingBase thirdCheck = (NotificationTimeBindingBase) object;
                return onThirdDateCheckChanged(fieldId);
            case 3 :
                final NotificationTimeBindingBase fourthCheck = (NotificationTimeBindingBase) object;
                return onFourthDateCheckChanged(fieldId);
            case 4 :
                final NotificationTimeBindingBase fifthCheck = (NotificationTimeBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 16L;
                    }
                    return true;
                }
                return false;
            default :
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId,
                           final Object variable) {
        boolean variableSet = true;
        // Id 31 is the time variable; any other id is rejected.
        if (31 == variableId) {
            setTime((NotificationTime) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setTime(final NotificationTime time) {
        this.time = time;

        synchronized (this) {
            // Bit 32 marks the selection as changed and is read through mask 96.
            this.dirtyFlags = this.dirtyFlags | 32L;
        }

        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * The four helpers follow one pattern: fieldId 0 sets the bit for that row and reports a
     * change, and any other id reports none.
     */
    public final boolean onFirstDateCheckChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;

                return true;
            }
        }
        return false;
    }

    public final boolean onSecondDateCheckChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;

                return true;
            }
        }
        return false;
    }

    public final boolean onThirdDateCheckChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;

                return true;
            }
        }
        return false;
    }

    public final boolean onFourthDateCheckChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;

                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final NotificationTime time = this.time;

        final boolean todayAm9Checked;
        final boolean twoDaysAgoAm9Checked;
        final boolean twoDaysAgoFm6Checked;
        final boolean yesterdayAm9Checked;
        final boolean yesterdayFm6Checked;
        // Mask 96 is bit 32 (time) plus bit 64 (full refresh). For example, after
        // setTime(YESTERDAY_AM_9) the flags are 32, so only yesterdayAm9Checked is true. A null
        // time matches no constant, so every row is unchecked.
        final long time_flag = dirtyFlags & 96L;
        if (time_flag != 0) {
            todayAm9Checked = time == NotificationTime.TODAY_AM_9;
            yesterdayFm6Checked = time == NotificationTime.YESTERDAY_FM_6;
            twoDaysAgoFm6Checked = time == NotificationTime.TWO_DAYS_AGO_FM_6;
            twoDaysAgoAm9Checked = time == NotificationTime.TWO_DAYS_AGO_AM_9;
            yesterdayAm9Checked = time == NotificationTime.YESTERDAY_AM_9;
        } else {
            todayAm9Checked = false;
            yesterdayFm6Checked = false;
            twoDaysAgoFm6Checked = false;
            twoDaysAgoAm9Checked = false;
            yesterdayAm9Checked = false;
        }

        // The fixed times go to the rows only on a full refresh; setTime never changes which time
        // a row stands for.
        if ((dirtyFlags & 64L) != 0) {
            this.todayAm9Check.setTime(NotificationTime.TODAY_AM_9);
            this.twoDaysAgoAm9Check.setTime(NotificationTime.TWO_DAYS_AGO_AM_9);
            this.twoDaysAgoFm6Check.setTime(NotificationTime.TWO_DAYS_AGO_FM_6);
            this.yesterdayAm9Check.setTime(NotificationTime.YESTERDAY_AM_9);
            this.yesterdayFm6Check.setTime(NotificationTime.YESTERDAY_FM_6);
        }

        // When mask 96 is clear, the false defaults above are not applied, so the rows keep their
        // current checked state.
        if (time_flag != 0) {
            this.todayAm9Check.setChecked(todayAm9Checked);
            this.twoDaysAgoAm9Check.setChecked(twoDaysAgoAm9Checked);
            this.twoDaysAgoFm6Check.setChecked(twoDaysAgoFm6Checked);
            this.yesterdayAm9Check.setChecked(yesterdayAm9Checked);
            this.yesterdayFm6Check.setChecked(yesterdayFm6Checked);
        }
        // The rows are executed on every pass, whether or not any bit was set.
        executeBindingsOn(this.todayAm9Check);
        executeBindingsOn(this.yesterdayFm6Check);
        executeBindingsOn(this.yesterdayAm9Check);
        executeBindingsOn(this.twoDaysAgoFm6Check);
        executeBindingsOn(this.twoDaysAgoAm9Check);
    }

}
