package com.evritro.totsuura.feature.subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.subscription.databinding.FragmentSubscriptionNavigationBindingImpl;

/**
 * Generated shape (like the entry module's mapper): resolves the subscription module's layout to
 * its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONNAVIGATION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_subscription_navigation, LAYOUT_FRAGMENTSUBSCRIPTIONNAVIGATION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_subscription_navigation_0".equals(tag)) {
        return new FragmentSubscriptionNavigationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_subscription_navigation is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
