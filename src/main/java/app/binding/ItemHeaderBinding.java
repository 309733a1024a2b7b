/*
 * Abstract header binding holding a plan button frame, a banner frame, a container and three text
 * views, plus the view data and two click listeners as variables. Subclasses pass the six views in
 * a fixed constructor order, and that order decides which field each view lands in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.subscription.appeal.SubscriptionAppealViewData;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final LinearLayout lifecycleContainer;
    public final FrameLayout bannerLayout;
    public final FrameLayout primaryPlanButton;
    public final TextView descText;
    public SubscriptionAppealViewData item;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public final TextView titleText;
    public final TextView captionText;

    public ItemHeaderBinding(Object obj, View view, FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout2, TextView textView2, TextView textView3) {
        // Zero local fields, so this header observes no fields.
        super(obj, view, 0);
        this.primaryPlanButton = frameLayout;
        // captionText is the second constructor argument and the first TextView, not the one after
        // lifecycleContainer.
        this.captionText = textView;
        this.lifecycleContainer = linearLayout;
        this.bannerLayout = frameLayout2;
        this.titleText = textView2;
        this.descText = textView3;
    }
}
