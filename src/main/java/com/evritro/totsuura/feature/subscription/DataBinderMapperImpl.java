package com.evritro.totsuura.feature.subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.feature.subscription.databinding.FragmentSubscriptionNavigationBindingImpl;

import app.binding.HomeBinding;
import app.binding.PurchaseItemBinding;
import app.binding.SubscriptionBindingImpl;

/**
 * Generated shape (like the entry module's mapper): resolves the subscription module's layouts to
 * their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONNAVIGATION = 1;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONAPPEAL = 2;
  private static final int LAYOUT_MODELSUBSCRIPTIONAPPEAL = 3;
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONPRICE = 4;

  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.fragment_subscription_navigation, LAYOUT_FRAGMENTSUBSCRIPTIONNAVIGATION);
    layoutIds.put(R.layout.activity_subscription_appeal, LAYOUT_ACTIVITYSUBSCRIPTIONAPPEAL);
    layoutIds.put(R.layout.model_subscription_appeal, LAYOUT_MODELSUBSCRIPTIONAPPEAL);
    layoutIds.put(R.layout.layout_subscription_price, LAYOUT_LAYOUTSUBSCRIPTIONPRICE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTSUBSCRIPTIONNAVIGATION:
          if ("layout/fragment_subscription_navigation_0".equals(tag)) {
            return new FragmentSubscriptionNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_navigation is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSUBSCRIPTIONAPPEAL:
          if ("layout/activity_subscription_appeal_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_appeal is invalid. Received: " + tag);
        case LAYOUT_MODELSUBSCRIPTIONAPPEAL:
          if ("layout/model_subscription_appeal_0".equals(tag)) {
            return new SubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_subscription_appeal is invalid. Received: " + tag);
        default:
          if ("layout/layout_subscription_price_0".equals(tag)) {
            return new PurchaseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_price is invalid. Received: " + tag);
      }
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
