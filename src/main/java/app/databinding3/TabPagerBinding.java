/*
 * Declares an abstract binding base holding a TabLayout, a ViewPager2 and a
 * FortuneContentViewModel. Subclasses implement setModel to store the model, and getModel returns
 * the stored value; two observed local fields are reserved.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.fortune.content.FortuneContentViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public FortuneContentViewModel _model;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public TabPagerBinding(Object obj, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(obj, root, 2);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setModel(FortuneContentViewModel fortuneContentViewModel);

    public FortuneContentViewModel getModel() {
        return _model;
    }
}
