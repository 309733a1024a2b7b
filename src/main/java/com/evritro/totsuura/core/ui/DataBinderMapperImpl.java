/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local number through LAYOUT_IDS, then the root view's tag is checked against
 * the one tag expected for that layout before the binding is built. Layouts from base adapters and
 * Epoxy are left to the mappers that collectDependencies returns.
 */
package com.evritro.totsuura.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActionTextBinding;
import databinding.DialogBinding;
import databinding.HeightBinding;
import databinding.LoadingContainerBinding;
import databinding.ProgressBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource id to local number 1 to 5; SparseIntArray.get gives 0 for an unknown id, which is why
   * the lookups test for a value above 0.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    LAYOUT_IDS.put(R.layout.layout_calendar_permission, 1);
    LAYOUT_IDS.put(R.layout.layout_loading, 2);
    LAYOUT_IDS.put(R.layout.model_error, 3);
    LAYOUT_IDS.put(R.layout.model_loading_full, 4);
    LAYOUT_IDS.put(R.layout.model_space, 5);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout known here cannot be matched without a root tag, so it fails instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: model_error maps to 3, whose root tag must read layout/model_error_0 to yield an
      // ActionTextBinding; any other tag on that layout is rejected.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/layout_calendar_permission_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_permission is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new ProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/model_error_0".equals(tag)) {
            return new ActionTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_error is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/model_loading_full_0".equals(tag)) {
            return new LoadingContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_loading_full is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/model_space_0".equals(tag)) {
            return new HeightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_space is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in LAYOUT_IDS come back as null, so another mapper in the chain can handle them.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Multi-root bindings: only the first view's tag is checked, and this module builds none, so
    // the result is null for every layout.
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
