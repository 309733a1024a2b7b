/*
 * Abstract base for a layout with a tab strip, a toolbar and a view pager, whose variable is a
 * SubscriptionAppealViewModel. Subclasses pass in the three views and implement setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evritro.totsuura.core.ui.widget.SimpleToolbar;

import app.subscription.appeal.SubscriptionAppealViewModel;

public abstract class ContentTabsBinding extends ViewDataBinding {
    public SubscriptionAppealViewModel viewModel;
    public final TabLayout tabLayout;
    public final SimpleToolbar toolbar;
    public final ViewPager2 viewPager;

    public ContentTabsBinding(Object obj, View view, TabLayout tabLayout, SimpleToolbar simpleToolbar, ViewPager2 viewPager2) {
        // Reserves three observable-field slots, which the subclass uses for the model's flows.
        super(obj, view, 3);
        this.tabLayout = tabLayout;
        this.toolbar = simpleToolbar;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(SubscriptionAppealViewModel subscriptionAppealViewModel);
}
