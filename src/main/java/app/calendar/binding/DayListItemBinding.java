/*
 * Binds one day row of the calendar list from three inputs: a DayViewData content model, a
 * selected flag and a click listener. Each input gets its own dirty bit through setVariable or its
 * setter. executeBindings takes a snapshot of the bits, clears them, and recomputes only the
 * groups whose bits are set. Content drives the day number, week label and colour, moon, six-label
 * and badge views; the selected flag drives the root background and top margin; and the listener
 * is attached to the action button. String, colour and drawable resources are resolved against the
 * root view's context while binding.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.calendar.ui.list.detail.DayListBadgesView;
import com.evritro.totsuura.model.calendar.LocalEventsDetail;
import com.evritro.totsuura.model.calendar.event.MoonEvent;
import com.evritro.totsuura.model.calendar.event.SixLabelEvent;
import com.evritro.totsuura.model.calendar.template.DayTemplate;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;
import com.evritro.totsuura.model.res.StringResource;

import app.calendar.view.DayViewData;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.ext.DimensionUtils;
import app.ui.ext.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DayListItemBinding extends ActionCardBinding {
    /**
     * Maps the padding guides and the date id to slots 8 to 13; slots 0 to 7 are tagged views that
     * the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final DayListBadgesView badgesView;
    public final TextView dateView;
    // Bits: 1 content model, 2 selected, 4 click listener, 8 full rebind.
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View mboundView1;

    static {
        sViewsWithIds.put(R.id.detailStartPadding, 8);
        sViewsWithIds.put(R.id.startPadding, 9);
        sViewsWithIds.put(R.id.endPadding, 10);
        sViewsWithIds.put(R.id.topPadding, 11);
        sViewsWithIds.put(R.id.bottomPadding, 12);
        sViewsWithIds.put(R.id.date, 13);
    }

    public DayListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds));
    }

    private DayListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[3], (MaterialButton) objArr[5], (TextView) objArr[2], (TextView) objArr[4]);
        // Every bit stays set until invalidateAll narrows the flags to 8, the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) objArr[1];
        this.mboundView1.setTag(null);
        this.badgesView = (DayListBadgesView) objArr[6];
        this.badgesView.setTag(null);
        this.dateView = (TextView) objArr[7];
        this.dateView.setTag(null);
        this.messageView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 8 stores the model inline under bit 1, id 16 goes to setTopRow and id 13 to
        // setClickListener; any other id returns false without touching the flags.
        if (8 == i) {
            this.contentModel = (DayViewData) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (16 == i) {
            setTopRow((Boolean) obj);
        } else if (13 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    /**
     * Marks only bit 4, so the next pass re-attaches the listener without recomputing any text or
     * the background.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Stores the flag in the inherited selected field and marks bit 2, which executeBindings tests
     * with mask 0xa to pick the background and margin.
     */
    public final void setTopRow(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read after the flags are cleared. A setter that runs during this pass
        // re-marks its bit and requests another rebind, so its value is not lost.
        DayViewData dayViewData = this.contentModel;
        Boolean selectedValue = this.selected;
        View.OnClickListener clickListener = this.clickHandler;
        LocalEventsDetail localEvents;
        boolean hasEvent;
        boolean today;
        boolean hasSixLabel;
        boolean hasMoon;
        int weekTextColor;
        String weekTitle;
        String sixLabelTitle;
        int sixLabelTextColor;
        String moonTitle;
        Drawable moonIcon;
        String dayText;
        // Mask 9 is the content bit 1 plus the full-rebind bit 8. Example: after setTopRow alone
        // the flags are 2, and 2 & 9 = 0, so no content view is touched.
        if ((dirtyFlags & 9L) != 0L) {
            DayTemplate template;
            if (dayViewData != null) {
                localEvents = dayViewData.localEvents;
                template = dayViewData.template;
            } else {
                template = null;
                localEvents = null;
            }
            SixLabelEvent sixLabelEvent;
            MoonEvent moonEvent;
            // With no events, hasEvent is false and both event objects are null, which later hides
            // the action button, the date view and the message view.
            if (localEvents != null) {
                sixLabelEvent = localEvents.getSixLabelEvent();
                hasEvent = localEvents.getHasEvent();
                moonEvent = localEvents.getMoonEvent();
            } else {
                sixLabelEvent = null;
                hasEvent = false;
                moonEvent = null;
            }
            int day;
            DayTemplate.WeekStyle weekStyle;
            if (template != null) {
                day = template.getDay();
                weekStyle = template.getWeekStyle();
                today = template.isToday();
            } else {
                today = false;
                // With no template the day is 0, so the title shows "0" and the today marker stays
                // hidden.
                day = 0;
                weekStyle = null;
            }
            SixLabelEvent.Style sixLabelStyle;
            if (sixLabelEvent != null) {
                sixLabelStyle = sixLabelEvent.getStyle();
            } else {
                sixLabelStyle = null;
            }
            hasSixLabel = sixLabelEvent != null;
            hasMoon = moonEvent != null;
            dayText = String.valueOf(day);
            MoonEvent.Style moonStyle;
            if (moonEvent != null) {
                moonStyle = moonEvent.getStyle();
            } else {
                moonStyle = null;
            }
            StringResource weekTitleResource;
            ColorResource weekColorResource;
            if (weekStyle != null) {
                weekColorResource = weekStyle.getTextColor();
                weekTitleResource = weekStyle.getTitle();
            } else {
                weekColorResource = null;
                weekTitleResource = null;
            }
            ColorResource sixLabelColorResource;
            StringResource sixLabelTitleResource;
            if (sixLabelStyle != null) {
                sixLabelTitleResource = sixLabelStyle.getTitle();
                sixLabelColorResource = sixLabelStyle.getTextColor();
            } else {
                sixLabelTitleResource = null;
                sixLabelColorResource = null;
            }
            StringResource moonTitleResource;
            DrawableResource moonIconResource;
            if (moonStyle != null) {
                moonTitleResource = moonStyle.getTitle();
                moonIconResource = moonStyle.getIcon();
            } else {
                moonIconResource = null;
                moonTitleResource = null;
            }
            if (weekColorResource != null) {
                weekTextColor = weekColorResource.getColor(getRoot().getContext());
            } else {
                // Colours fall back to 0, the fully transparent colour int, when no style supplies
                // one.
                weekTextColor = 0;
            }
            weekTitle = weekTitleResource != null ? weekTitleResource.getString(getRoot().getContext()) : null;
            sixLabelTitle = sixLabelTitleResource != null ? sixLabelTitleResource.getString(getRoot().getContext()) : null;
            sixLabelTextColor = sixLabelColorResource != null ? sixLabelColorResource.getColor(getRoot().getContext()) : 0;
            moonTitle = moonTitleResource != null ? moonTitleResource.getString(getRoot().getContext()) : null;
            if (moonIconResource != null) {
                moonIcon = moonIconResource.getDrawable(getRoot().getContext());
            } else {
                moonIcon = null;
            }
        } else {
            // These values exist only for definite assignment. Every use of them below sits under
            // the same mask 9 check that skipped this block, so they are never applied.
            today = false;
            moonIcon = null;
            weekTextColor = 0;
            sixLabelTitle = null;
            moonTitle = null;
            localEvents = null;
            weekTitle = null;
            sixLabelTextColor = 0;
            dayText = null;
            hasSixLabel = false;
            hasEvent = false;
            hasMoon = false;
        }
        // Mask 0xa is the selected bit 2 plus bit 8. Example: after invalidateAll the flags are 8,
        // and 8 & 0xa = 8. A null selected value unboxes to false, which gives
        // bg_calendar_list_day_top with topMargin 0; true gives bg_calendar_list_day with
        // dpToPx(4).
        long selectedDirty = dirtyFlags & 0xaL;
        int topMargin;
        Drawable background;
        if (selectedDirty != 0L) {
            boolean isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedDirty != 0L) {
                dirtyFlags |= isSelected ? 160L : 80L;
            }
            background = AppCompatResources.getDrawable(this.mboundView0.getContext(),
                    isSelected ? R.drawable.bg_calendar_list_day : R.drawable.bg_calendar_list_day_top);
            topMargin = isSelected ? DimensionUtils.dpToPx(4) : 0;
        } else {
            background = null;
            topMargin = 0;
        }
        // Mask 0xc is the click bit 4 plus bit 8; the listener is handed on even when it is null.
        long clickDirty = dirtyFlags & 0xcL;
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, dayText);
            this.titleView.setTextColor(weekTextColor);
            // Each visibility call below follows its boolean: the action button follows hasEvent,
            // mboundView1 follows today, the date view follows hasMoon and the message view
            // follows hasSixLabel.
            ViewExtKt.setVisibilityFromBoolean(this.actionButton, hasEvent);
            ViewExtKt.setVisibilityFromBoolean(this.mboundView1, today);
            DayListBadgesView badges = this.badgesView;
            badges.setLocalEvents(localEvents);
            TextView moonView = this.dateView;
            if (moonIcon != null) {
                // setCompoundDrawables uses a drawable's bounds as given, so the intrinsic size is
                // applied first; without it the icon would draw at zero size.
                moonIcon.setBounds(0, 0, moonIcon.getIntrinsicWidth(), moonIcon.getIntrinsicHeight());
            }
            // Only the left drawable is replaced; the top, right and bottom drawables are read
            // back and kept.
            Drawable[] compoundDrawables = moonView.getCompoundDrawables();
            moonView.setCompoundDrawables(moonIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            TextViewBindingAdapter.setText(this.dateView, moonTitle);
            ViewExtKt.setVisibilityFromBoolean(this.dateView, hasMoon);
            TextViewBindingAdapter.setText(this.messageView, sixLabelTitle);
            this.messageView.setTextColor(sixLabelTextColor);
            ViewExtKt.setVisibilityFromBoolean(this.messageView, hasSixLabel);
            // The footer takes the same week colour as the title.
            TextViewBindingAdapter.setText(this.footerView, weekTitle);
            this.footerView.setTextColor(weekTextColor);
        }
        if (clickDirty != 0L) {
            ViewExtKt.setDebouncedClickListener(this.actionButton, clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.mboundView0.setBackground(background);
            // Only the second argument, topMargin, depends on the selected flag; the other three
            // are fixed dpToPx values.
            ViewExtKt.setMargins(this.mboundView0, DimensionUtils.dpToPx(4), topMargin, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
        }
    }
}
