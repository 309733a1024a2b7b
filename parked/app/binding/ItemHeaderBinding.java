package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.subscription.appeal.SubscriptionAppealViewData;

/**
 * Header row of the appeal list, holding title, subtitle, footer, an actions row and a banner
 * slot, with two click listeners.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final FrameLayout bannerLayout;
    public final FrameLayout container;
    public final TextView footerView;
    public SubscriptionAppealViewData item;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemHeaderBinding(Object obj, View view, FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout2, TextView textView2, TextView textView3) {
        // No observable slots; header content is set only through plain fields.
        super(obj, view, 0);
        this.container = frameLayout;
        // titleView is the second constructor argument and the first TextView, not the one after
        // actionsLayout.
        this.titleView = textView;
        this.actionsLayout = linearLayout;
        this.bannerLayout = frameLayout2;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }
}
