package com.evritro.totsuura;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This map is empty, so the lookup below always returns 0 and this mapper never builds a binding
   * itself.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each feature module's mapper is listed so that data binding can look up layouts owned by
    // those modules. The capacity of 10 matches the ten entries added below. A mapper whose
    // bindings are still parked is named by its package: MergedDataBinderMapper loads it by name
    // once it is built.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.webview"); }});
    result.add(new com.evritro.totsuura.feature.billing.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.feature.calendar"); }});
    result.add(new com.evritro.totsuura.feature.entry.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.feature.fortune"); }});
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.feature.main"); }});
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.feature.setting"); }});
    result.add(new com.evritro.totsuura.feature.subscription.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // SparseIntArray returns 0 for unknown keys, so only layouts registered with a positive id
    // take the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty view array has no root view whose tag could be read, so null is returned at once.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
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
