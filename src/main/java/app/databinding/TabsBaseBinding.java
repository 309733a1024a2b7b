/*
 * Base for the tutorial pager binding. It holds the tab indicator, the view pager and the
 * TutorialViewModel that the subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tutorial.TutorialViewModel;

public abstract class TabsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    public TutorialViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabsBaseBinding(Object obj, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        // Two local observable slots, matching the first-page and last-page flows that the
        // subclass registers as 0 and 1.
        super(obj, view, 2);
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(TutorialViewModel tutorialViewModel);
}
