/*
 * Data-binding mapper for the single layout_web_view layout, which it binds to
 * app.presenter.ListPresenter once the root view's tag matches. Its dependency list names the
 * core.ui mapper by package string, so MergedDataBinderMapper loads that mapper by name instead of
 * through a class reference.
 */
package com.evritro.totsuura.core.webview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Only entry: layout_web_view to local number 1; any other id reads back as 0 and falls through
   * to null.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.layout_web_view, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new MergedDataBinderMapper() {{ addMapper("com.evritro.totsuura.core.ui"); }});
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Any tag but layout/layout_web_view_0 on a layout_web_view root raises
          // IllegalArgumentException naming the tag received.
          if ("layout/layout_web_view_0".equals(tag)) {
            return new app.presenter.ListPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Multi-root views are not bound here; a known layout is only checked for a tag on its first
    // view, then null is returned.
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
