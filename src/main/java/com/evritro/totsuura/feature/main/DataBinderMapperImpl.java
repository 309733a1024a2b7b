/*
 * Maps the ten layout resource ids of this module, the top activity, tutorial and bottom bar
 * layouts, to generated ViewDataBinding classes. getDataBinder turns a resource id into a local
 * code 1 to 10 through layoutIds, then switches on it. Each case accepts only the exact
 * "layout/<name>_0" view tag before building its binding. Unknown ids give null.
 * collectDependencies lists the library and core mappers this module draws on.
 */
package com.evritro.totsuura.feature.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.BottomNavBinding;
import app.databinding.ButtonBinding;
import app.databinding.ClickButtonBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.ImageTitleButtonAltBinding;
import app.databinding.ImageTitleButtonBinding;
import app.databinding.MainBinding;
import app.databinding.SubsTabBinding;
import app.databinding.TabItemBinding;
import app.databinding.TopTabItemBinding;

import com.google.android.material.button.MaterialButton;
import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run 1 to 10 and skip 0, because layoutIds.get returns 0 for ids it does not hold. The >
   * 0 checks below use that 0 to mean "not ours".
   */
  private static final int LAYOUT_ACTIVITYTOP = 1;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 2;

  private static final int LAYOUT_LAYOUTBOTTOMITEM = 3;

  private static final int LAYOUT_LAYOUTBOTTOMMESSAGE = 4;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 5;

  private static final int LAYOUT_LAYOUTBOTTOMSUBS = 6;

  private static final int LAYOUT_MODELTUTORIALPAGE1 = 7;

  private static final int LAYOUT_MODELTUTORIALPAGE2 = 8;

  private static final int LAYOUT_MODELTUTORIALPAGE3 = 9;

  private static final int LAYOUT_MODELTUTORIALPAGE4 = 10;

  /**
   * The capacity of 10 matches the ten entries put in by the static block. That block runs once,
   * at class load, before getDataBinder reads the table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    layoutIds.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIds.put(R.layout.layout_bottom_item, LAYOUT_LAYOUTBOTTOMITEM);
    layoutIds.put(R.layout.layout_bottom_message, LAYOUT_LAYOUTBOTTOMMESSAGE);
    layoutIds.put(R.layout.layout_bottom_navigation, LAYOUT_LAYOUTBOTTOMNAVIGATION);
    layoutIds.put(R.layout.layout_bottom_subs, LAYOUT_LAYOUTBOTTOMSUBS);
    layoutIds.put(R.layout.model_tutorial_page_1, LAYOUT_MODELTUTORIALPAGE1);
    layoutIds.put(R.layout.model_tutorial_page_2, LAYOUT_MODELTUTORIALPAGE2);
    layoutIds.put(R.layout.model_tutorial_page_3, LAYOUT_MODELTUTORIALPAGE3);
    layoutIds.put(R.layout.model_tutorial_page_4, LAYOUT_MODELTUTORIALPAGE4);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_bottom_subs maps to 6 and reaches LAYOUT_LAYOUTBOTTOMSUBS. That
    // case needs the tag "layout/layout_bottom_subs_0" to return a SubsTabBinding. An id absent
    // from layoutIds maps to 0 and goes to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked once before the switch, so no case has to handle a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOP: {
          // Only the exact string passes, trailing _0 included. Any other tag throws instead of
          // returning null, so a known layout id paired with the wrong view fails loudly.
          if ("layout/activity_top_0".equals(tag)) {
            // Binding class names do not follow layout names; activity_top builds a MainBinding.
            // This case is the only link between the two, so a rename on either side has to be
            // made here too.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new HomeTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMITEM: {
          if ("layout/layout_bottom_item_0".equals(tag)) {
            return new TabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMMESSAGE: {
          if ("layout/layout_bottom_message_0".equals(tag)) {
            return new TopTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMNAVIGATION: {
          if ("layout/layout_bottom_navigation_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSUBS: {
          if ("layout/layout_bottom_subs_0".equals(tag)) {
            return new SubsTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_subs is invalid. Received: " + tag);
        }
        // Each of the four tutorial pages has its own code and its own binding class, checked
        // against its own numbered tag.
        case  LAYOUT_MODELTUTORIALPAGE1: {
          if ("layout/model_tutorial_page_1_0".equals(tag)) {
            return new ClickButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_tutorial_page_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELTUTORIALPAGE2: {
          if ("layout/model_tutorial_page_2_0".equals(tag)) {
            return new ImageTitleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_tutorial_page_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELTUTORIALPAGE3: {
          if ("layout/model_tutorial_page_3_0".equals(tag)) {
            return new ImageTitleButtonAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_tutorial_page_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELTUTORIALPAGE4: {
          if ("layout/model_tutorial_page_4_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_tutorial_page_4 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, since every listed code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. Unlike the entry and fortune mappers,
    // this list has neither the webview module nor billing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Looked up by DataBindingUtil.bind(View) only, which the app does not call.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
