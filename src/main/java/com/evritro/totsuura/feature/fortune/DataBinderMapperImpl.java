/*
 * Maps the ten layout resource ids of this module to their generated ViewDataBinding classes. A
 * resource id is first turned into a local code 1 to 10 through layoutIds. The code picks a switch
 * case, and the case compares the root view's tag with the exact "layout/<name>_0" string before
 * building the binding. Ids missing from the table give null rather than an error.
 * collectDependencies names the further mappers this module needs, including the billing mapper.
 */
package com.evritro.totsuura.feature.fortune;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BannerItemBinding;
import app.databinding3.FortuneDetailContentBinding;
import app.databinding3.FortuneHostBinding;
import app.databinding3.FortuneTopDetailBinding;
import app.databinding3.ModelFortuneItemBinding;
import app.databinding3.ModelFortuneItemNavigationBinding;
import app.databinding3.TabBarBinding;
import app.databinding3.TabItemViewBinding;
import app.databinding3.TabPagerContentBinding;
import app.databinding3.TopTabContainerBinding;

import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes run 1 to 10 with no gaps, and none is 0. That keeps them apart from the 0 that
   * SparseIntArray.get returns for an unknown key, which the > 0 checks rely on.
   */
  private static final int LAYOUT_FRAGMENTFORTUNECONTENT = 1;

  private static final int LAYOUT_FRAGMENTFORTUNECONTENTDETAIL = 2;

  private static final int LAYOUT_FRAGMENTFORTUNENAVIGATION = 3;

  private static final int LAYOUT_FRAGMENTFORTUNEPURCHASE = 4;

  private static final int LAYOUT_FRAGMENTFORTUNETOP = 5;

  private static final int LAYOUT_FRAGMENTFORTUNETOPDETAIL = 6;

  private static final int LAYOUT_LAYOUTTOPTAB = 7;

  private static final int LAYOUT_LAYOUTTOPTABITEM = 8;

  private static final int LAYOUT_MODELFORTUNEITEM = 9;

  private static final int LAYOUT_MODELFORTUNEITEMNAVIGATION = 10;

  /**
   * The capacity of 10 matches the ten entries. The static block fills it once, at class load,
   * before any getDataBinder call can read it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.fragment_fortune_content, LAYOUT_FRAGMENTFORTUNECONTENT);
    layoutIds.put(R.layout.fragment_fortune_content_detail, LAYOUT_FRAGMENTFORTUNECONTENTDETAIL);
    layoutIds.put(R.layout.fragment_fortune_navigation, LAYOUT_FRAGMENTFORTUNENAVIGATION);
    layoutIds.put(R.layout.fragment_fortune_purchase, LAYOUT_FRAGMENTFORTUNEPURCHASE);
    layoutIds.put(R.layout.fragment_fortune_top, LAYOUT_FRAGMENTFORTUNETOP);
    layoutIds.put(R.layout.fragment_fortune_top_detail, LAYOUT_FRAGMENTFORTUNETOPDETAIL);
    layoutIds.put(R.layout.layout_top_tab, LAYOUT_LAYOUTTOPTAB);
    layoutIds.put(R.layout.layout_top_tab_item, LAYOUT_LAYOUTTOPTABITEM);
    layoutIds.put(R.layout.model_fortune_item, LAYOUT_MODELFORTUNEITEM);
    layoutIds.put(R.layout.model_fortune_item_navigation, LAYOUT_MODELFORTUNEITEMNAVIGATION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_fortune_top maps to 5 and selects LAYOUT_FRAGMENTFORTUNETOP.
    // With the tag "layout/fragment_fortune_top_0" that case returns a TopTabContainerBinding. An
    // id outside the table maps to 0 and skips straight to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before the switch, so each case can assume a tag exists and only
        // compare its text.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFORTUNECONTENT: {
          // The tag must match exactly, including the trailing _0. Any other value throws rather
          // than returning null, so a wrong view for a known layout id is reported instead of
          // passed on.
          if ("layout/fragment_fortune_content_0".equals(tag)) {
            // Binding class names here differ from layout names. This tag check is the only place
            // that ties a layout to its binding class, so a rename on either side must be mirrored
            // here.
            return new TabPagerContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNECONTENTDETAIL: {
          if ("layout/fragment_fortune_content_detail_0".equals(tag)) {
            return new BannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNENAVIGATION: {
          if ("layout/fragment_fortune_navigation_0".equals(tag)) {
            return new FortuneHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNEPURCHASE: {
          if ("layout/fragment_fortune_purchase_0".equals(tag)) {
            return new FortuneDetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNETOP: {
          if ("layout/fragment_fortune_top_0".equals(tag)) {
            return new TopTabContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNETOPDETAIL: {
          if ("layout/fragment_fortune_top_detail_0".equals(tag)) {
            return new FortuneTopDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_top_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTAB: {
          if ("layout/layout_top_tab_0".equals(tag)) {
            return new TabBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTABITEM: {
          if ("layout/layout_top_tab_item_0".equals(tag)) {
            return new TabItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELFORTUNEITEM: {
          if ("layout/model_fortune_item_0".equals(tag)) {
            return new ModelFortuneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_fortune_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELFORTUNEITEMNAVIGATION: {
          if ("layout/model_fortune_item_navigation_0".equals(tag)) {
            return new ModelFortuneItemNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_fortune_item_navigation is invalid. Received: " + tag);
        }
      }
    }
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.webview"); }});
    result.add(new com.evritro.totsuura.feature.billing.DataBinderMapperImpl());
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
