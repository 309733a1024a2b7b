/*
 * Abstract binding that exposes one ViewPager2 as a final field and registers no observed local
 * fields with the base.
 */
package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CalendarPagerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ViewPager2 pager;

    public CalendarPagerBinding(Object obj, View view, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.pager = viewPager2;
    }
}
