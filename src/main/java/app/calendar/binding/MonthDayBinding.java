/*
 * Binds one day cell of a month grid from DayViewData, the MonthTemplate, a date and a selected
 * flag. It sets the day number, the today indicator, the holiday, schedule, moon and extra-icon
 * markers, the badges, the background and text colors, and a debounced click listener. Setters OR
 * bits into dirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits and reruns only the affected groups (colors, day content, listener); bit 0x40 from
 * invalidateAll forces all three.
 */
package app.calendar.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthBadgesView;
import com.evritro.totsuura.model.calendar.LocalEventsDetail;
import com.evritro.totsuura.model.calendar.ScheduleEvents;
import com.evritro.totsuura.model.calendar.event.MoonEvent;
import com.evritro.totsuura.model.calendar.template.DayTemplate;
import com.evritro.totsuura.model.calendar.template.MonthTemplate;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.DrawableResource;

import app.calendar.view.DayViewData;
import java.time.LocalDate;
import java.time.YearMonth;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.measurement.DateBindingAdapter;
import app.ui.ext.ViewExtKt;

public final class MonthDayBinding extends MonthDayBaseBinding  {

    public final MonthBadgesView badgesView;
    public final ImageView extraIcon;
    public final ConstraintLayout rootLayout;
    public final View todayIndicator;

    /**
     * Bits: 0x2 selected, 0x4 click listener, 0x8 day info, 0x10 date, 0x20 template, 0x40 full
     * rebind. The field is -1 until the constructor's invalidateAll sets 0x40.
     */
    public long dirtyFlags = -1L;

    public MonthDayBinding(DataBindingComponent bindingComponent, View root) {
        // All eight slots come from tagged views: 0 root, 1 today indicator, 2 holiday marker, 3
        // schedule marker, 4 day text, 5 badges, 6 moon icon, 7 extra icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private MonthDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (View) bindings[2], (ImageView) bindings[6], (View) bindings[3]);
        this.dayText.setTag(null);
        this.holidayView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayIndicator = (View) bindings[1];
        this.todayIndicator.setTag(null);
        this.badgesView = (MonthBadgesView) bindings[5];
        this.badgesView.setTag(null);
        this.extraIcon = (ImageView) bindings[7];
        this.extraIcon.setTag(null);
        this.moonIconView.setTag(null);
        this.scheduleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for each of the six handled ids and false for any other.
        switch (variableId) {
        case 18:
            // accepted but not bound in this layout
            Boolean isToday = (Boolean) variable;
            return true;
        case 15:
            this.mIsSelected = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            requestRebind();
            return true;
        case 19:
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        case 8:
            setDayInfo((DayViewData) variable);
            return true;
        case 26:
            setDate((LocalDate) variable);
            return true;
        case 22:
            setTemplate((MonthTemplate) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 triggers both the color group and the day-content group.
     */
    public void setDayInfo(DayViewData DayInfo) {
        this.mDayInfo = DayInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so updates that arrive mid-bind mark a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isSelected = this.mIsSelected;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        DayViewData dayInfo = this.mDayInfo;
        LocalDate date = this.mDate;
        MonthTemplate template = this.mTemplate;
        // 0x7a covers selected, day info, date, template and full rebind, and any of them
        // recomputes both colors. Example: calling setDate alone leaves 0x10, so the colors are
        // redone but the day content and the listener are not.
        long colorFlags = 0x7aL & dirtyFlags;
        int bgColor;
        boolean today;
        String dayString;
        LocalEventsDetail localEvents;
        boolean hasAffinityFortune;
        boolean hasSchedule;
        Drawable moonIcon;
        int textColor;
        boolean hasMoonEvent;
        boolean hasHoliday;

        if (colorFlags != 0) {
            // A null selected flag counts as not selected.
            boolean selected = ViewDataBinding.safeUnbox(isSelected);
            boolean highlighted;
            DayTemplate dayTemplate;
            if (dayInfo != null) {
                highlighted = dayInfo.highlighted;
                dayTemplate = dayInfo.template;
            } else {
                dayTemplate = null;
                highlighted = false;
            }
            // A null template passes a null month to textColor.
            YearMonth month = template != null ? template.getMonth() : null;
            ColorResource bgColorResource;
            ColorResource textColorResource;
            // Colors come from the day's DayTemplate, using the month template, selection, date
            // and highlight. Without day info there is no template, and both resources are null.
            if (dayTemplate != null) {
                bgColorResource = dayTemplate.bgColor(template, selected, date, highlighted);
                textColorResource = dayTemplate.textColor(month, selected, date);
            } else {
                textColorResource = null;
                bgColorResource = null;
            }
            // A missing resource yields color 0, which is fully transparent in ARGB, for both
            // background and text.
            bgColor = bgColorResource != null ? bgColorResource.getColor(getRoot().getContext()) : 0;
            textColor = textColorResource != null ? textColorResource.getColor(getRoot().getContext()) : 0;
            // The day number, indicators and badges depend only on day info or a full rebind.
            long dayFlags = dirtyFlags & 0x48L;
            if (dayFlags != 0) {
                int day;
                if (dayTemplate != null) {
                    day = dayTemplate.getDay();
                    today = dayTemplate.isToday();
                } else {
                    today = false;
                    day = 0;
                }
                // With no day template, day is 0 and the text becomes "0".
                dayString = String.valueOf(day);
            } else {
                today = false;
                dayString = null;
            }
            if (dayFlags != 0) {
                ScheduleEvents scheduleEvents;
                if (dayInfo != null) {
                    localEvents = dayInfo.localEvents;
                    hasAffinityFortune = dayInfo.hasAffinityFortune;
                    scheduleEvents = dayInfo.scheduleEvents;
                } else {
                    scheduleEvents = null;
                    localEvents = null;
                    hasAffinityFortune = false;
                }
                // The moon drawable needs every link present (local events, moon event, style,
                // icon resource); any null link gives a null drawable. Visibility depends only on
                // whether a moon event exists.
                MoonEvent moonEvent = localEvents != null ? localEvents.getMoonEvent() : null;
                if (scheduleEvents != null) {
                    hasSchedule = scheduleEvents.getHasSchedule();
                    hasHoliday = scheduleEvents.getHasHoliday();
                } else {
                    hasHoliday = false;
                    hasSchedule = false;
                }
                hasMoonEvent = moonEvent != null;
                MoonEvent.Style moonStyle = moonEvent != null ? moonEvent.getStyle() : null;
                DrawableResource moonIconResource = moonStyle != null ? moonStyle.getIcon() : null;
                moonIcon = moonIconResource != null ? moonIconResource.getDrawable(getRoot().getContext()) : null;
            } else {
                hasMoonEvent = false;
                localEvents = null;
                moonIcon = null;
                hasAffinityFortune = false;
                hasHoliday = false;
                hasSchedule = false;
            }
        } else {
            hasMoonEvent = false;
            textColor = 0;
            bgColor = 0;
            localEvents = null;
            moonIcon = null;
            today = false;
            dayString = null;
            hasAffinityFortune = false;
            hasHoliday = false;
            hasSchedule = false;
        }
        long clickFlags = dirtyFlags & 0x44L;
        // Same 0x48 test as dayFlags, so the defaults assigned when those bits are clear are never
        // written to the views.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, dayString);
            DateBindingAdapter.setToday(this.dayText, today);
            ViewExtKt.setVisibilityFromBoolean(this.holidayView, hasHoliday);
            ViewExtKt.setVisibilityFromBoolean(this.todayIndicator, today);
            this.badgesView.setLocalEvents(localEvents);
            ViewExtKt.setVisibilityFromBoolean(this.extraIcon, hasAffinityFortune);
            this.moonIconView.setImageDrawable(moonIcon);
            ViewExtKt.setVisibilityFromBoolean(this.moonIconView, hasMoonEvent);
            ViewExtKt.setVisibilityFromBoolean(this.scheduleView, hasSchedule);
        }
        if (colorFlags != 0) {
            this.dayText.setTextColor(textColor);
            // A new ColorDrawable is created on every color pass.
            this.rootLayout.setBackground(new ColorDrawable(bgColor));
        }
        // The listener is updated only when it was set or on a full rebind.
        if (clickFlags != 0) {
            ViewExtKt.setDebouncedClickListener(this.rootLayout, clickListener);
        }
    }

    /**
     * Bit 0x4 triggers only the listener update in executeBindings.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Template bit 0x20 affects only the colors.
     */
    public void setTemplate(com.evritro.totsuura.model.calendar.template.MonthTemplate Template) {
        this.mTemplate = Template;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Date bit 0x10 affects only the colors.
     */
    public void setDate(LocalDate Date) {
        this.mDate = Date;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
