/*
 * Maps layout resource ids in this feature to the ViewDataBinding class that binds each one.
 * getDataBinder first turns a resource id into a local index from 1 to 25 through layoutIdMap. It
 * then compares the root view's tag with the exact string expected for that layout before building
 * the binding. A missing tag throws RuntimeException and a mismatched one throws
 * IllegalArgumentException, while unmapped layouts and every call to the multi-view overload yield
 * null. collectDependencies names three further mappers for layouts this class does not cover.
 */
package com.evritro.totsuura.feature.calendar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

import app.calendar.binding.CalendarListBinding;
import app.calendar.binding.CalendarMonthBinding;
import app.calendar.binding.CalendarMonthBindingImpl;
import app.calendar.binding.CalendarTabBindingImpl;
import app.calendar.binding.CalendarTopCardBinding;
import app.calendar.binding.CalendarTopFragmentBinding;
import app.calendar.binding.CalendarWeekViewBinding;
import app.calendar.binding.DayDetailBinding;
import app.calendar.binding.DayListItemBinding;
import app.calendar.binding.DayRecyclerBinding;
import app.calendar.binding.EmptyStateBinding;
import app.calendar.binding.FortuneItemBinding;
import app.calendar.binding.HolidayItemBinding;
import app.calendar.binding.LuckyEventItemBinding;
import app.calendar.binding.LuckyEventItemBindingImpl;
import app.calendar.binding.LuckyEventBindingImpl;
import app.calendar.binding.MonthDayBinding;
import app.calendar.binding.MonthRecyclerBinding;
import app.calendar.binding.MoonEventItemBinding;
import app.calendar.binding.RecyclerFragmentBinding;
import app.calendar.binding.ScheduleItemBinding;
import app.calendar.binding.SeasonEventBindingImpl;
import app.calendar.binding.SeasonEventItemBinding;
import app.calendar.binding.SixLabelEventItemBinding;
import app.calendar.binding.WeekHeaderBindingImpl;

/**
 * Holds no instance state. All lookup data lives in the static layoutIdMap, filled once when the
 * class is initialized, so each instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices handled in getDataBinder.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(25);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as not mapped. Each index must match its case in the switch below, so adding a
    // layout means a new put here and a new case there.
    layoutIdMap.put(R.layout.dialog_day_event_info, 1);
    layoutIdMap.put(R.layout.fragment_calendar, 2);
    layoutIdMap.put(R.layout.fragment_calendar_list, 3);
    layoutIdMap.put(R.layout.fragment_calendar_month, 4);
    layoutIdMap.put(R.layout.fragment_calendar_week, 5);
    layoutIdMap.put(R.layout.fragment_day_list, 6);
    layoutIdMap.put(R.layout.fragment_month, 7);
    layoutIdMap.put(R.layout.layout_calendar_banner, 8);
    layoutIdMap.put(R.layout.layout_calendar_tab, 9);
    layoutIdMap.put(R.layout.layout_calendar_toolbar, 10);
    layoutIdMap.put(R.layout.layout_large_badge, 11);
    layoutIdMap.put(R.layout.layout_season_badge, 12);
    layoutIdMap.put(R.layout.layout_small_badge, 13);
    layoutIdMap.put(R.layout.model_day_event_info_lucky_event, 14);
    layoutIdMap.put(R.layout.model_day_event_info_moon_event, 15);
    layoutIdMap.put(R.layout.model_day_event_info_season_event, 16);
    layoutIdMap.put(R.layout.model_day_event_info_six_label_event, 17);
    layoutIdMap.put(R.layout.model_day_event_info_top, 18);
    layoutIdMap.put(R.layout.model_day_list_cell, 19);
    layoutIdMap.put(R.layout.model_day_list_cell_fortune, 20);
    layoutIdMap.put(R.layout.model_day_list_cell_holiday, 21);
    layoutIdMap.put(R.layout.model_day_list_cell_notification, 22);
    layoutIdMap.put(R.layout.model_day_list_cell_schedule, 23);
    layoutIdMap.put(R.layout.model_month_day_cell, 24);
    // Twenty-five entries, matching the capacity the array was created with, so filling it needs
    // no growth.
    layoutIdMap.put(R.layout.model_month_header, 25);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 for the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // The anonymous subclass passes the core.ui package name to addMapper from an instance
    // initializer, so the merged mapper is set up as soon as it is constructed.
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a view inflated from fragment_month gives 7 here. An id this map does not hold
    // gives 0 and goes straight to the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts, so views from unmapped layouts may carry no tag
      // at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so for an index from 1 to 25 control never
      // leaves the switch normally.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the string literal works for a tag of any type without a cast. A
          // non-String tag simply fails the match and reaches the throw below.
          if ("layout/dialog_day_event_info_0".equals(tag)) {
            return new RecyclerFragmentBinding(component, view);
          }
          // A tag that is present but different reports the layout name and the received value.
          // This tells a wrong tag apart from an untagged view, which already failed with a
          // RuntimeException.
          throw new IllegalArgumentException("The tag for dialog_day_event_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new CalendarTopFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_calendar_list_0".equals(tag)) {
            return new CalendarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_calendar_month_0".equals(tag)) {
            return new CalendarMonthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_month is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_calendar_week_0".equals(tag)) {
            return new CalendarWeekViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_week is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_day_list_0".equals(tag)) {
            return new DayRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_list is invalid. Received: " + tag);
        }
        case  7: {
          // Worked through for index 7: only the tag layout/fragment_month_0 passes, and a
          // MonthRecyclerBinding is built from component and view. Any other tag, such as one
          // naming a different layout, throws.
          if ("layout/fragment_month_0".equals(tag)) {
            return new MonthRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_calendar_banner_0".equals(tag)) {
            return new CalendarTopCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_banner is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_calendar_tab_0".equals(tag)) {
            return new CalendarTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_tab is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_calendar_toolbar_0".equals(tag)) {
            return new CalendarMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_toolbar is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_large_badge_0".equals(tag)) {
            return new LuckyEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_large_badge is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/layout_season_badge_0".equals(tag)) {
            return new SeasonEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_season_badge is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_small_badge_0".equals(tag)) {
            return new LuckyEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_small_badge is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/model_day_event_info_lucky_event_0".equals(tag)) {
            return new LuckyEventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_event_info_lucky_event is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/model_day_event_info_moon_event_0".equals(tag)) {
            return new MoonEventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_event_info_moon_event is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/model_day_event_info_season_event_0".equals(tag)) {
            return new SeasonEventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_event_info_season_event is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/model_day_event_info_six_label_event_0".equals(tag)) {
            return new SixLabelEventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_event_info_six_label_event is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/model_day_event_info_top_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_event_info_top is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/model_day_list_cell_0".equals(tag)) {
            return new DayListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_list_cell is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/model_day_list_cell_fortune_0".equals(tag)) {
            return new FortuneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_list_cell_fortune is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/model_day_list_cell_holiday_0".equals(tag)) {
            return new HolidayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_list_cell_holiday is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/model_day_list_cell_notification_0".equals(tag)) {
            return new DayDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_list_cell_notification is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/model_day_list_cell_schedule_0".equals(tag)) {
            return new ScheduleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_day_list_cell_schedule is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/model_month_day_cell_0".equals(tag)) {
            return new MonthDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_month_day_cell is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/model_month_header_0".equals(tag)) {
            // Last index in the map. An index added after 25 needs its own case here, or a mapped
            // layout would leave the switch and fall through to return null.
            return new WeekHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_month_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every mapped index returns or throws above. Null
    // means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    // Mapped layouts still need a tag on the first view. No case builds a binding from several
    // views, so once that check passes this overload returns null for every layout.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, so no tag is resolved to a layout id through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Looked up by DataBindingUtil.bind(View) only, which the app does not call.
    return 0;
  }

  /**
   * Returns null for every id, so no binding-resource id is given a name by this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
