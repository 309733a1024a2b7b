package com.evritro.totsuura.feature.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evritro.totsuura.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of fragment_subscription_navigation (generated shape): the toolbar and the nav host.
 */
public abstract class FragmentSubscriptionNavigationBinding extends ViewDataBinding {
    public final FragmentContainerView navHostSetting;
    public final MaterialToolbar toolbar;

    protected FragmentSubscriptionNavigationBinding(Object bindingComponent, View root, FragmentContainerView navHostSetting, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.navHostSetting = navHostSetting;
        this.toolbar = toolbar;
    }

    public static FragmentSubscriptionNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_navigation, root, attachToRoot);
    }
}
