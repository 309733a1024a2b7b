/*
 * Abstract binding holding a single ViewPager2 in a final field, with no observed local fields
 * registered with the base.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ViewPager2 pager;

    public ViewPagerBinding(Object obj, View view, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.pager = viewPager2;
    }
}
