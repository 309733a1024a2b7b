/*
 * Binds one schedule-event row from a ScheduleEvent. The row shows the title and either start and
 * end times or an all-day label, with a background, ripple foreground and margins chosen by
 * whether it is the last row, plus a debounced click listener. setVariable and the setters OR bits
 * into dirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits
 * and updates only the view groups whose inputs changed; bit 0x8 from invalidateAll forces every
 * group.
 */
package app.calendar.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.event.ScheduleEvent;

import java.time.LocalTime;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import timebinding.TimeBindingAdapters;
import app.ui.ext.DimensionUtils;
import app.ui.ext.ViewExtKt;

public final class ScheduleItemBinding extends ScheduleItemBaseBinding  {

    /**
     * Untagged views (guidelines, line and next icon) get slots 5–9 of the ten-slot array. The
     * tagged slots are 0 root, 1 start time, 2 end time, 3 all-day label and 4 title.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.detailStartPadding, 5);
        viewIds.put(R.id.startPadding, 6);
        viewIds.put(R.id.endPadding, 7);
        viewIds.put(R.id.line, 8);
        viewIds.put(R.id.next, 9);
    }
    public final TextView allDayView;
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 last-row flag, 0x2 click listener, 0x4 event, 0x8 full rebind. The field is -1
     * until invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1L;

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        Guideline detailStartPadding = (Guideline) bindings[5];
        Guideline endPadding = (Guideline) bindings[7];
        View line = (View) bindings[8];
        ImageView next = (ImageView) bindings[9];
        Guideline startPadding = (Guideline) bindings[6];
        this.endTimeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allDayView = (TextView) bindings[3];
        this.allDayView.setTag(null);
        this.startTimeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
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
        // 16 is the last-row id, 19 the click listener and 8 the event; any other id returns
        // false.
        switch (variableId) {
        case 16:
            this.mIsLastRow = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        case 19:
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        case 8:
            setEvent((ScheduleEvent) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 triggers only the event text and time views.
     */
    public void setEvent(ScheduleEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        // Snapshot and clear under the lock, so an update that arrives mid-bind starts another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isLastRow = this.mIsLastRow;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        ScheduleEvent event = this.mEvent;
        // Row decoration is recomputed when the last-row flag changes or on a full rebind.
        long rowFlags = dirtyFlags & 0x9L;
        Drawable background;
        Drawable foreground;
        int lastMargin;

        if (rowFlags != 0) {
            // Null counts as false. Example: true picks the bottom background, the bottom ripple
            // foreground and a 4 dp margin; false picks the middle pair and 0.
            boolean lastRow = ViewDataBinding.safeUnbox(isLastRow);
            if (rowFlags != 0) {
                dirtyFlags |= lastRow ? 672L : 336L;
            }
            background = AppCompatResources.getDrawable(rootLayout.getContext(), lastRow ? R.drawable.bg_calendar_list_day_bottom : R.drawable.bg_calendar_list_day_middle);
            foreground = AppCompatResources.getDrawable(rootLayout.getContext(), lastRow ? R.drawable.bg_calendar_list_day_bottom_ripple : R.drawable.bg_calendar_list_day_middle_ripple);
            lastMargin = lastRow ? DimensionUtils.dpToPx(4) : 0;
        } else {
            lastMargin = 0;
            background = null;
            foreground = null;
        }
        // The listener updates on bit 0x2 or a full rebind; the event text and times update on 0x4
        // or a full rebind.
        long clickFlags = 0xaL & dirtyFlags;
        long eventFlags = 0xcL & dirtyFlags;
        String eventTitle;
        LocalTime eventEndTime;
        LocalTime eventStartTime;
        boolean allDay = false;
        // start and end times are shown only for events that are not all-day
        boolean showTimes;

        if (eventFlags != 0) {
            // With a null event, allDay stays false, so both time views show with null times and
            // the all-day label is hidden.
            if (event != null) {
                eventTitle = event.getTitle();
                eventEndTime = event.getEndTime();
                eventStartTime = event.getStartTime();
                allDay = event.getAllDay();
            } else {
                eventTitle = null;
                eventEndTime = null;
                eventStartTime = null;
            }
            showTimes = !allDay;
        } else {
            showTimes = false;
            eventStartTime = null;
            eventTitle = null;
            eventEndTime = null;
        }
        if (eventFlags != 0) {
            TimeBindingAdapters.setLocalTime(this.endTimeView, eventEndTime);
            ViewExtKt.setVisibilityFromBoolean(this.endTimeView, showTimes);
            ViewExtKt.setVisibilityFromBoolean(this.allDayView, allDay);
            TimeBindingAdapters.setLocalTime(this.startTimeView, eventStartTime);
            ViewExtKt.setVisibilityFromBoolean(this.startTimeView, showTimes);
            TextViewBindingAdapter.setText(this.titleView, eventTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setBackground(background);
            // The two 8 dp margins are applied on every decoration pass.
            ViewExtKt.setMargins(this.rootLayout, null, lastMargin, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
            // View.setForeground exists only from API 23, so older devices keep the background
            // without the ripple foreground.
            if (getBuildSdkInt() >= 23) {
                rootLayout.setForeground(foreground);
            }
        }
        if (clickFlags != 0) {
            ViewExtKt.setDebouncedClickListener(this.rootLayout, clickListener);
        }
    }

    /**
     * Bit 0x2 triggers only the listener update in executeBindings.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
