/*
 * Maps this module's layout resource ids to generated ViewDataBinding classes for the data binding
 * runtime. getDataBinder turns a resource id into a small local code through layoutIds. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. Ids not in the table give null. collectDependencies lists the other mappers this module
 * relies on.
 */
package com.evritro.totsuura.feature.entry;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ToolbarBinding;

import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTENTRYNAVIGATION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_entry_navigation, LAYOUT_FRAGMENTENTRYNAVIGATION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_entry_navigation maps to 1, and a tag of
    // "layout/fragment_entry_navigation_0" yields a ToolbarBinding. Any other id maps to 0 and
    // falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTENTRYNAVIGATION: {
          if ("layout/fragment_entry_navigation_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entry_navigation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input. It only throws when the first view of a known layout has no
    // tag.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.webview"); }});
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
